package com.sellavo.play.model.entity.home.user;

/**
 * Count row above a user's game list on the user home page; num is the formatted total.
 */
public class ItemGameHintBean {

    private String num;

    public ItemGameHintBean(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
