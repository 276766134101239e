/*
 * Holds a Gson-parsed category configuration: a navigation entry list under the JSON key nav and a
 * section list under list, both exposed through read-only getters.
 */
package com.sellavo.play.model.entity.discover;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryConfigBean {
    @SerializedName("nav")
    private ArrayList<CategoryConfigNavBean> arrNav;
    @SerializedName("list")
    private ArrayList<CategoryConfigListBean> list;

    public ArrayList<CategoryConfigNavBean> getArrNav() {
        return arrNav;
    }

    public ArrayList<CategoryConfigListBean> getList() {
        return list;
    }
}
