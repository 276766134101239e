package com.sellavo.play.model.entity.base;

import cd.c_2;

/**
 * Paging data for list responses. totalNum is kept as a String and starts as "", so getTotalNum()
 * returns "" rather than null until it is filled.
 */
public class PageInfo<T> extends ListResult<T> {

    @c_2("total")
    private String totalNum = "";
    @c_2("page")
    private int    page;
    @c_2("page_size")
    private int pageSize;
    @c_2("hasNext")
    private boolean hasNext;
    // cursor接口,从第一页开始时 cursor为0
    @c_2("cursor")
    private String cursor = "0";

    /**
     * The initial value "0" is what a cursor request sends for the first page.
     */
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
