/*
 * Holds the fixed text of a date item, set once in the constructor.
 */
package com.sellavo.play.model.entity.accessrecord;

/**
 * 个人中心-时间item
 *
 */
public class ItemDateBean {

    private String content;

    public ItemDateBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
