/*
 * Gson-mapped reply to a comment, extending BaseReplyInfo with timing, like, top and review
 * fields. It nests further replies of the same type in replyList. It also keeps translation state
 * on the client, which has no SerializedName. Reads are plain, except that getLikeNum may rewrite
 * its field and getPublishTime formats on every call.
 */
package com.sellavo.play.model.entity.comment;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.model.entity.UserInfo;

import java.util.List;

public class ReplyInfo extends BaseReplyInfo {
    @SerializedName("first_rid")
    private long firstRid;
    @SerializedName("addtime")
    private long publishTime;
    @SerializedName("hasNext")
    private boolean isHasNext;
    /**
     * The initializer keeps "0" when the key is absent from the JSON. An explicit JSON null
     * replaces it with null.
     */
    @SerializedName("second_reply_count")
    private String formatReplyCount = "0";
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("ip_location")
    private String ipLocation;
    @SerializedName("is_good")
    private boolean isLike;
    @SerializedName("good_num")
    private String likeNum;
    @SerializedName("state_high")
    private boolean isHighQuality;
    @SerializedName("istop")
    private boolean isTop;
    @SerializedName("to_user_info")
    private UserInfo toUserInfo;
    /**
     * Second-level replies of the same type. It is null when the key is absent, and setReplyList
     * stores the given list itself.
     */
    @SerializedName("second_reply_list")
    private List<ReplyInfo> replyList;
    /**
     * Read as an int here, while MyComment maps the same key to a String.
     */
    @SerializedName("state_private")
    private int privateStatus;
    @SerializedName("state")
    private boolean checkState;

    /**
     * Translation state set only through the setters below. isTranslated starts false and
     * isShowOriginalText starts true.
     */
    private String translateContent;
    private boolean isTranslated = false;
    private boolean isShowOriginalText = true;

    public String getLikeNum() {
        // Makes the count agree with a liked state. With likeNum "0" and isLike true it stores and
        // returns "1", so later calls return "1" even after setLike(false). Any other value,
        // including null, is returned unchanged.
        if ("0".equals(likeNum) && isLike) {
            likeNum = "1";
        }
        return likeNum;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getFirstRid() {
        return firstRid;
    }

    public String getFormatReplyCount() {
        return formatReplyCount;
    }

    public String getIpLocation() {
        return ipLocation;
    }

    public int getPrivateStatus() {
        return privateStatus;
    }

    /**
     * Formats the raw addtime on every call through TimeUtils.formatPublishTime. The unit and
     * format follow that utility.
     */
    public String getPublishTime() {
        return TimeUtils.formatPublishTime(publishTime);
    }

    public List<ReplyInfo> getReplyList() {
        return replyList;
    }

    public UserInfo getToUserInfo() {
        return toUserInfo;
    }

    public String getTranslateContent() {
        return translateContent;
    }

    public boolean isCheckState() {
        return checkState;
    }

    public boolean isHasNext() {
        return isHasNext;
    }

    public boolean isHighQuality() {
        return isHighQuality;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isShowOriginalText() {
        return isShowOriginalText;
    }

    public boolean isTop() {
        return isTop;
    }

    public boolean isTranslated() {
        return isTranslated;
    }

    public void setFormatReplyCount(String formatReplyCount) {
        this.formatReplyCount = formatReplyCount;
    }

    public void setHasNext(boolean hasNext) {
        isHasNext = hasNext;
    }

    /**
     * Leaves likeNum alone. Callers changing the like state also call setLikeNum, or the
     * "0"-to-"1" rewrite in getLikeNum may apply.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public void setReplyList(List<ReplyInfo> replyList) {
        this.replyList = replyList;
    }

    public void setShowOriginalText(boolean showOriginalText) {
        isShowOriginalText = showOriginalText;
    }

    public void setToUserInfo(UserInfo toUserInfo) {
        this.toUserInfo = toUserInfo;
    }

    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
    }

    public void setTranslated(boolean translated) {
        isTranslated = translated;
    }
}
