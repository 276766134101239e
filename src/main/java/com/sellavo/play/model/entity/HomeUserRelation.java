package com.sellavo.play.model.entity;

import cd.c_2;

/**
 * 关注和拉黑关系
 */
public class HomeUserRelation {

    @c_2("blacklist")
    private int blackStatus = 1;

    @c_2("follow")
    private int attentionStatus = 1;

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public int getBlackStatus() {
        return blackStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public void setBlackStatus(int blackStatus) {
        this.blackStatus = blackStatus;
    }
}
