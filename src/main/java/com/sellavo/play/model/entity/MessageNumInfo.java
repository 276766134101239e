/*
 * Unread-message counters parsed by Gson, one total plus per-category counts, and a red-dot
 * switch. Getters clamp negative stored values to 0, while setters store values unchanged.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

public class MessageNumInfo {

    /**
     * 是否开启红点提醒
     */
    @SerializedName("red_remind")
    int redRemind = 0;

    /**
     * The total is stored on its own; nothing here sums the category counts into it.
     */
    @SerializedName("unread_total")
    private int total;

    @SerializedName("message_total")
    private int interactionNum;// 互动消息

    @SerializedName("game_total")
    private int gameNum;//游戏消息

    @SerializedName("system_total")
    private int systemNum;// 系统消息

    @SerializedName("message_reply")
    private int replyNum;// 回复消息

    @SerializedName("message_vote")
    private int likeNum;// 点赞

    @SerializedName("message_follow")
    private int attentionNum;// 关注

    /**
     * Zeroes every counter but leaves redRemind untouched, so the red-dot switch survives a reset.
     */
    public void clear() {
        total = 0;
        interactionNum = 0;
        systemNum = 0;
        gameNum = 0;
        replyNum = 0;
        likeNum = 0;
        attentionNum = 0;
    }

    public int getAttentionNum() {
        // Clamping happens only on read: a stored -3 reads as 0 while the field still holds -3.
        return attentionNum < 0 ? 0 : attentionNum;
    }

    public int getGameNum() {
        return gameNum < 0 ? 0 : gameNum;
    }

    public int getInteractionNum() {
        return interactionNum < 0 ? 0 : interactionNum;
    }

    public int getLikeNum() {
        return likeNum < 0 ? 0 : likeNum;
    }

    public int getReplyNum() {
        return replyNum < 0 ? 0 : replyNum;
    }

    public int getSystemNum() {
        return systemNum < 0 ? 0 : systemNum;
    }

    public int getTotal() {
        return total < 0 ? 0 : total;
    }

    public boolean isOpen() {
       // Only the exact value 1 means on. The default 0, or any other value such as 2, reads as
       // off.
       return redRemind == 1;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public void setGameNum(int gameNum) {
        this.gameNum = gameNum;
    }

    public void setInteractionNum(int interactionNum) {
        this.interactionNum = interactionNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setSystemNum(int systemNum) {
        this.systemNum = systemNum;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
