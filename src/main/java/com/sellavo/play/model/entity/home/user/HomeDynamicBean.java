package com.sellavo.play.model.entity.home.user;

import cd.c_2;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.model.entity.BaseUserInfo;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.IUserInfoOwner;
import com.sellavo.play.model.entity.UserInfo;

public class HomeDynamicBean extends IUserInfoOwner {

    @c_2("id")
    private long id;
    @c_2("user_info")
    private UserInfo userInfo;
    /**
     * Not mapped from the payload; it stays 0 until setHomeUserId is called.
     */
    private long homeUserId;
    @c_2("dynamic_type")
    private String dynamicType;
    @c_2("istop")
    private boolean istop;
    @c_2("addtime")
    private long publishTime;
    @c_2("edittime")
    private long editTime;
    @c_2("content")
    private String content;
    @c_2("father_comment_info")
    private FatherContent fatherContent;
    @c_2("reply_num")
    private String replyNum;
    @c_2("father_user_info")
    private BaseUserInfo toUserInfo;
    @c_2("cid")
    private long commentId;
    @c_2("star")
    private float star;
    @c_2("pid")
    private int pid;
    @c_2("rid")
    private long rid;
    @c_2("state")
    private boolean state;
    @c_2("cursor")
    private String cursor;
    @c_2("cursor_str")
    private String cursorStr;
    @c_2("state_msg")
    private String stateMsg;
    @c_2("fid")
    private long fid;
    @c_2("device_name")
    private String deviceName; //设备名称
    @c_2("play_time_str")
    private String duration; //游玩时长
    @c_2("game_info")
    private GameInfo gameInfo;
    @c_2("good_num")
    private String likeNum; //点赞数
    @c_2("is_good")
    private boolean isLike; //是否点赞
    /**
     * Local display state only, never read from the payload.
     */
    private boolean isExpand; //是否展开
    @c_2("play_time")
    private long playTime;
    @c_2("state_private")
    private String statePrivate;

    // 是否显示评分
    @c_2("pub_game_status")
    private int exceptScore;

    // 是否显示评分
    public boolean isShowExceptScore() {
        // The score threshold depends on the game type. When the download info's gtype is "2",
        // only status 3 shows the score. Otherwise, including when game or download info is
        // missing, only status 4 does.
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

    /**
     * Null content is returned as an empty string, so callers need no null check.
     */
    public String getContent() {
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

    /**
     * A positive edit time takes priority and is prefixed with the edit label. Otherwise the
     * publish time is formatted on its own.
     */
    public String getTime() {
        if (editTime > 0) {
            return ResUtils.getString(R.string.edit_at) + TimeUtils.formatTime1(editTime);
        } else {
            return TimeUtils.formatTime1(publishTime);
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

    /**
     * Only the "game_comment" type counts; a null type gives false.
     */
    public boolean isComment() {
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

    public static class FatherContent {
        @c_2("id")
        private long id;
        @c_2("fid")
        private long fid;
        @c_2("content")
        private String content;
        @c_2("state_msg")
        private String stateMsg;

        public long getFid() {
            return fid;
        }

        /**
         * Same null-to-empty rule as the outer getContent.
         */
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
