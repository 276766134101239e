/*
 * Deserializes paging metadata on top of a ListResult through Gson's SerializedName keys: total,
 * page number, page size, a has-next flag and a cursor. Values can only come from parsed JSON or
 * the field defaults, since only getters are exposed.
 */
package com.sellavo.play.model.entity.base;

import com.google.gson.annotations.SerializedName;

public class PageInfo<T> extends ListResult<T> {

    /**
     * Kept as a String, and when the "total" key is absent the initializer leaves it as "" rather
     * than null.
     */
    @SerializedName("total")
    private String totalNum = "";
    @SerializedName("page")
    private int    page;
    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("hasNext")
    private boolean hasNext;
    // cursor接口,从第一页开始时 cursor为0
    @SerializedName("cursor")
    private String cursor = "0";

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
