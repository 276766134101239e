/*
 * Holds a sort value given at construction and a num text that stays null until setNum is called.
 */
package com.sellavo.play.model.entity.comment.detail;

public class ItemFilterBean {
    private String sort;
    private String num;

    public ItemFilterBean(String sort) {
        this.sort = sort;
    }

    public String getNum() {
        return num;
    }

    public String getSort() {
        return sort;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
