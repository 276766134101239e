/*
 * Gson-mapped result of a check made before a comment is edited. It carries the existing comment,
 * the game, the title, content, star and device, a ban reason and an action bean. It also carries
 * a length limit and two pop-up descriptions, one for real-name checks and one for phone binding.
 * The draft fields have setters so an editor can update them. The action bean and both dialog
 * infos are read-only after parsing.
 */
package com.sellavo.play.model.entity.comment.edit;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.ActionBean;
import com.sellavo.play.model.entity.comment.LimitReason;

public class CheckResult {
    /**
     * Maps the preformatted play_time_str text, not a numeric duration.
     */
    @SerializedName("play_time_str")
    private String playTime;
    @SerializedName("comment_data")
    private CommentData comment;
    @SerializedName("game_data")
    private CommentGame gameInfo;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    /**
     * Has no SerializedName, so Gson matches the JSON key "star".
     */
    private float star;
    @SerializedName("device_name")
    private String deviceName;
    /**
     * Null when the response has no banInfo key.
     */
    @SerializedName("banInfo")
    private LimitReason limitReason;
    @SerializedName("interface")
    private ActionBean actionBean;
    /**
     * Stays 0 when word_len_limit is absent.
     */
    @SerializedName("word_len_limit")
    private int maxLength;

    /**
     * Both prompts share the DialogInfo type and differ only in their JSON key.
     */
    @SerializedName("user_real_name_info")
    private DialogInfo realNameDialogInfo;

    @SerializedName("user_phone_bind_info")
    private DialogInfo bindPhoneDialogInfo;

    public ActionBean getActionBean() {
        return actionBean;
    }

    public DialogInfo getBindPhoneDialogInfo() {
        return bindPhoneDialogInfo;
    }

    public CommentData getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public CommentGame getGameInfo() {
        return gameInfo;
    }

    public LimitReason getLimitReason() {
        return limitReason;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getPlayTime() {
        return playTime;
    }

    public DialogInfo getRealNameDialogInfo() {
        return realNameDialogInfo;
    }

    public float getStar() {
        return star;
    }

    public String getTitle() {
        return title;
    }

    public void setComment(CommentData comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setGameInfo(CommentGame gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setLimitReason(LimitReason limitReason) {
        this.limitReason = limitReason;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
