/*
 * Paging metadata for reservation lists, which Gson adds on top of OrderListResult's items.
 */
package com.sellavo.play.model.entity.order;

import com.google.gson.annotations.SerializedName;

/**
 * 预约-游戏预约信息数据
 */
public class OrderPageInfo<T> extends OrderListResult<T> {
    @SerializedName("page_size")
    private int pageSize;
    /**
     * Defaults to an empty string, and cursor to "0"; the implicit no-arg constructor lets Gson
     * keep these defaults when the keys are absent.
     */
    @SerializedName("total")
    private String totalNum = "";
    @SerializedName("page")
    private int page;
    @SerializedName("cursor")
    private String cursor = "0";
    @SerializedName("hasNext")
    private boolean hasNext;

    public String getCursor() {
        return cursor;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
