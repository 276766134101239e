/*
 * Gson-mapped entry for one activity item on a user's home page, which may be a game comment or a
 * reply to a parent comment. It carries the author, the parent comment and parent author, the
 * linked game, like state and timestamps. A few getters derive display values: the shown time,
 * whether a score is shown, and whether the item is a comment. homeUserId and isExpand carry no
 * @SerializedName and are set through setters.
 */
package com.sellavo.play.model.entity.home.user;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.model.entity.BaseUserInfo;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.IUserInfoOwner;
import com.sellavo.play.model.entity.UserInfo;

public class HomeDynamicBean extends IUserInfoOwner {

    @SerializedName("id")
    private long id;
    @SerializedName("user_info")
    private UserInfo userInfo;
    /**
     * Filled through setHomeUserId.
     */
    private long homeUserId;
    @SerializedName("dynamic_type")
    private String dynamicType;
    @SerializedName("istop")
    private boolean istop;
    @SerializedName("addtime")
    private long publishTime;
    @SerializedName("edittime")
    private long editTime;
    @SerializedName("content")
    private String content;
    @SerializedName("father_comment_info")
    private FatherContent fatherContent;
    @SerializedName("reply_num")
    private String replyNum;
    @SerializedName("father_user_info")
    private BaseUserInfo toUserInfo;
    @SerializedName("cid")
    private long commentId;
    @SerializedName("star")
    private float star;
    @SerializedName("pid")
    private int pid;
    @SerializedName("rid")
    private long rid;
    @SerializedName("state")
    private boolean state;
    @SerializedName("cursor")
    private String cursor;
    @SerializedName("cursor_str")
    private String cursorStr;
    @SerializedName("state_msg")
    private String stateMsg;
    @SerializedName("fid")
    private long fid;
    @SerializedName("device_name")
    private String deviceName; //设备名称
    @SerializedName("play_time_str")
    private String duration; //游玩时长
    @SerializedName("game_info")
    private GameInfo gameInfo;
    @SerializedName("good_num")
    private String likeNum; //点赞数
    @SerializedName("is_good")
    private boolean isLike; //是否点赞
    /**
     * Expanded or collapsed state, changed through setExpand.
     */
    private boolean isExpand; //是否展开
    @SerializedName("play_time")
    private long playTime;
    @SerializedName("state_private")
    private String statePrivate;

    // 是否显示评分
    @SerializedName("pub_game_status")
    private int exceptScore;

    // 是否显示评分
    public boolean isShowExceptScore() {
        // When the game's download type is "2", the score shows only if the status is 3; in every
        // other case, including a missing game or download info, it shows only if the status is 4.
        // For example, status 3 with type "1" returns false.
        if (gameInfo != null && gameInfo.getDownloadInfo() != null
                && "2".equals(gameInfo.getDownloadInfo().getGtype())) {
            return exceptScore == 3;
        }
        return exceptScore == 4;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public long getCommentId() {
        return commentId;
    }

    public String getContent() {
        // Null content becomes "" so callers can use the text without a null check.
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public long getPlayTime() {
        return playTime;
    }

    public String getTime() {
        // A positive editTime wins: the result is the R.string.edit_at text followed by the
        // formatted edit time. Otherwise the formatted publish time is shown on its own, with no
        // prefix.
        if (editTime > 0) {
            return ResUtils.getString(R.string.edit_at) + TimeUtils.formatPublishTime(editTime);
        } else {
            return TimeUtils.formatPublishTime(publishTime);
        }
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

    public BaseUserInfo getToUserInfo() {
        return toUserInfo;
    }

    public boolean isComment() {
        // Only the exact type "game_comment" counts; a null or any other type returns false.
        return "game_comment".equals(dynamicType);
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public void setHomeUserId(long userId) {
        homeUserId = userId;
    }

    /**
     * Parent comment that this item replies to; getContent turns a null text into "", as the outer
     * class does.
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

        public long getFid() {
            return fid;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public long getId() {
            return id;
        }

        public String getStateMsg() {
            return stateMsg;
        }
    }
}
