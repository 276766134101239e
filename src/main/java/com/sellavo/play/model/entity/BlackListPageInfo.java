package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;
import com.sellavo.play.model.entity.base.PageInfo;

/**
 * A page of the blacklist; besides the paging fields it carries the tip shown above the list.
 */
public class BlackListPageInfo<T> extends PageInfo<T> {

    /**
     * Shown as the first row of the first page; "" when the server sends none.
     */
    @SerializedName("tip")
    private String tip = "";

    public String getTip() {
        return tip;
    }
}
