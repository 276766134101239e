/*
 * Gson maps the JSON keys title, icon, nums and interface onto a category's name, icon, count and
 * skip action; the rest are plain accessors.
 */
package com.sellavo.play.model.entity.search;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.ActionBean;

import java.io.Serializable;

public class SearchCategory implements Serializable {
    @SerializedName("title")
    private String name;
    @SerializedName("icon")
    private String icon;
    /**
     * Filled from the JSON key nums, and stays 0 when that key is absent because the field is a
     * primitive int.
     */
    @SerializedName("nums")
    private int count;
    /**
     * Action object read from the JSON key interface, which is a Java keyword and so can't be the
     * field name.
     */
    @SerializedName("interface")
    private ActionBean skip;

    public int getCount() {
        return count;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public ActionBean getSkip() {
        return skip;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkip(ActionBean skip) {
        this.skip = skip;
    }
}
