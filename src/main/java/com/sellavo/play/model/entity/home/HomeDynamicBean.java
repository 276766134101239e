/*
 * Models one home-page dynamic entry parsed by Gson, whose kind is named by dynamic_type, with its
 * author, an optional quoted parent item and its author, the game and a play-time string. Display
 * getters derive text from the raw fields: getTime picks the edit or publish time, getContent and
 * FatherContent.getContent replace null with "", and isComment checks the type string. The like
 * flag, like count and content have setters, so callers can change them in place without parsing
 * the entry again.
 */
package com.sellavo.play.model.entity.home;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.model.entity.BaseUserInfo;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.IUserInfoOwner;
import com.sellavo.play.model.entity.UserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * One dynamic item on a user's home page. isExpand and homeUserId have no SerializedName key and change only
 * through their setters.
 */
public class HomeDynamicBean extends IUserInfoOwner {
    @SerializedName("id")
    private long id;
    @SerializedName("pid")
    private int pid;
    @SerializedName("fid")
    private long fid;
    @SerializedName("content")
    private String content;
    @SerializedName("user_info")
    private UserInfo userInfo;
    @SerializedName("addtime")
    private long publishTime;
    @SerializedName("edittime")
    private long editTime;
    @SerializedName("star")
    private float star;
    /**
     * Like and reply counts stay as the strings received, so setLikeNum takes an already formatted
     * count and no arithmetic happens here.
     */
    @SerializedName("good_num")
    private String likeNum;
    @SerializedName("is_good")
    private boolean isLike;
    @SerializedName("reply_num")
    private String replyNum;
    @SerializedName("istop")
    private boolean istop;
    @SerializedName("dynamic_type")
    private String dynamicType;
    @SerializedName("state")
    private boolean state;
    @SerializedName("state_msg")
    private String stateMsg;
    @SerializedName("state_private")
    private String statePrivate;
    /**
     * The quoted parent item and its author are null when the JSON leaves these keys out, so
     * callers check them before use.
     */
    @SerializedName("father_comment_info")
    private FatherContent fatherContent;
    @SerializedName("father_user_info")
    private BaseUserInfo toUserInfo;
    @SerializedName("game_info")
    private GameInfo gameInfo;
    @SerializedName("play_time_str")
    private String duration;
    @SerializedName("rid")
    private long rid;
    @SerializedName("cid")
    private long commentId;
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("cursor")
    private String cursor;
    @SerializedName("cursor_str")
    private String cursorStr;

    private boolean isExpand;
    private long homeUserId;


    /**
     * A positive edit time always wins. With editTime 0 the result is
     * formatPublishTime(publishTime). With any positive editTime it is the edit_at string followed
     * by formatPublishTime(editTime), and publishTime is ignored.
     */
    public String getTime() {
        if (editTime > 0) {
            return ResUtils.getString(R.string.edit_at) + TimeUtils.formatPublishTime(editTime);
        } else {
            return TimeUtils.formatPublishTime(publishTime);
        }
    }

    /**
     * Overrides the IUserInfoOwner accessor with the author from the user_info key, so code that
     * only knows the base type still gets this entry's author.
     */
    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public long getCommentId() {
        return commentId;
    }

    /**
     * Never returns null: missing content becomes "", so callers can measure or display it without
     * a null check.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDuration() {
        return duration;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public FatherContent getFatherContent() {
        return fatherContent;
    }

    public long getFid() {
        return fid;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public long getHomeUserId() {
        return homeUserId;
    }

    public long getId() {
        return id;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public int getPid() {
        return pid;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public long getRid() {
        return rid;
    }

    public float getStar() {
        return star;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    public BaseUserInfo getToUserInfo() {
        return toUserInfo;
    }

    /**
     * True only for the exact type string game_comment; null or any other type gives false.
     */
    public boolean isComment() {
        return "game_comment".equals(dynamicType);
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setHomeUserId(long homeUserId) {
        this.homeUserId = homeUserId;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * 被引用对象的主体信息
     */
    public static class FatherContent {
        @SerializedName("id")
        private long id;
        @SerializedName("fid")
        private long fid;
        @SerializedName("content")
        private String content;
        @SerializedName("state_msg")
        private String stateMsg;

        public String getContent() {
            // Like the outer getContent, replaces null with "" so a quoted item without text still
            // renders.
            return content == null ? "" : content;
        }

        public long getFid() {
            return fid;
        }

        public long getId() {
            return id;
        }

        public String getStateMsg() {
            return stateMsg;
        }
    }
}
