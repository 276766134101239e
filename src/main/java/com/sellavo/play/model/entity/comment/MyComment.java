/*
 * Gson-mapped record of one of the user's own comments, holding server fields about the comment,
 * its game and its author, plus two view flags kept on the client. Download state comes from the
 * nested game info through getDownloadInfo, and isShowExceptScore reads the pub_game_status code
 * in the context of a publish flag. Most getters return the parsed value unchanged. Only the like
 * state, the like count and the two view flags can be changed after parsing.
 */
package com.sellavo.play.model.entity.comment;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.UserItem;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.IDownloadInfo;

/**
 * 我的评论
 */
public class MyComment implements IDownloadInfo {
    // 评论id
    @SerializedName("id")
    private long id;
    @SerializedName("pid")
    private long pid;
    @SerializedName("fid")
    private long fid;
    // 评论内容
    @SerializedName("content")
    private String content;
    // 评论时间
    @SerializedName("addtime")
    private long addtime;
    // 编辑时间
    @SerializedName("edittime")
    private long edittime;
    // 是否置顶
    @SerializedName("istop")
    private boolean istop;
    // 是否点赞
    @SerializedName("is_good")
    private boolean isGood;
    // 设备信息
    @SerializedName("device_name")
    private String deviceName;
    // 点赞数
    @SerializedName("good_num")
    private String goodNum;
    // 回复数
    @SerializedName("reply_num")
    private long replyNum;
    @SerializedName("star")
    private float star;
    // 评论状态
    @SerializedName("state")
    private boolean state;
    @SerializedName("state_private")
    private String statePrivate;
    // 状态理由
    @SerializedName("state_msg")
    private String stateMsg;
    // 游戏时长
    @SerializedName("play_time")
    private long playTime;
    @SerializedName("play_time_str")
    private String playTimeStr;
    @SerializedName("reply_num_str")
    private String replyNumStr;
    // 游戏信息
    @SerializedName("game_info")
    private GameInfo gameInfo;
    // 用户信息
    @SerializedName("user_info")
    private UserItem userInfo;

    @SerializedName("cursor")
    private String cursor;
    @SerializedName("cursor_str")
    private String cursorStr;

    @SerializedName("dynamic_type")
    private String dynamicType;
    /**
     * The field name differs from its JSON key, pub_game_status. Only isShowExceptScore reads it,
     * and it stays 0 when the key is absent.
     */
    @SerializedName("pub_game_status")
    private int exceptScore;

    /**
     * Has no SerializedName, so Gson matches it by field name. The initializer makes it start
     * true.
     */
    private boolean isFirstShow = true;
    /**
     * Starts false. Like isFirstShow, it is only read and written through its accessors.
     */
    private boolean isExpand;

    @Override
    public DownloadBean getDownloadInfo() {
        // Without game info there is nothing to download, so callers must handle a null result.
        if (gameInfo != null) {
            return gameInfo.getDownloadInfo();
        }

        return null;
    }

    /**
     * Picks the code by context: with isPublish true only 3 gives true, with false only 4 does.
     * For example, a value of 3 with isPublish false gives false, and any other code gives false
     * in both cases.
     */
    public boolean isShowExceptScore(boolean isPublish) {
        return isPublish ? exceptScore == 3 : exceptScore == 4;
    }

    public long getAddtime() {
        return addtime;
    }

    public String getContent() {
        // Unlike the other getters, it never returns null, so a missing content comes back as "".
        return content == null ? "" : content;
    }

    public String getCursor() {
        return cursor;
    }

    public String getCursorStr() {
        return cursorStr;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public long getEdittime() {
        return edittime;
    }

    public long getFid() {
        return fid;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public long getId() {
        return id;
    }

    public long getPid() {
        return pid;
    }

    public long getPlayTime() {
        return playTime;
    }

    public String getPlayTimeStr() {
        return playTimeStr;
    }

    public long getReplyNum() {
        return replyNum;
    }

    public String getReplyNumStr() {
        return replyNumStr;
    }

    public float getStar() {
        return star;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    public String getStatePrivate() {
        return statePrivate;
    }

    public UserItem getUserInfo() {
        return userInfo;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isFirstShow() {
        return isFirstShow;
    }

    public boolean isGood() {
        return isGood;
    }

    public boolean isIstop() {
        return istop;
    }

    public boolean isState() {
        return state;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setFirstShow(boolean firstShow) {
        isFirstShow = firstShow;
    }

    /**
     * Changes only this local copy, and goodNum is not adjusted with it; callers set both.
     */
    public void setGood(boolean good) {
        isGood = good;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }
}
