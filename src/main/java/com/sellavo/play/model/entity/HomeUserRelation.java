/*
 * Gson-mapped follow and blacklist states read from the "follow" and "blacklist" JSON keys, kept
 * as ints with setters so they can be changed locally.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 关注和拉黑关系
 */
public class HomeUserRelation {

    /**
     * Both defaults of 1 remain when the JSON omits the key.
     */
    @SerializedName("blacklist")
    private int blackStatus = 1;

    @SerializedName("follow")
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
