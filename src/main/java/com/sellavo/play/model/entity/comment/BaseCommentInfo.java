/*
 * Holds the fields shared by comments, parsed by Gson, and supplies the user info that the
 * IUserInfoOwner parent asks for through getUserInfo. Only content and stateMsg can be changed
 * after parsing.
 */
package com.sellavo.play.model.entity.comment;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.IUserInfoOwner;
import com.sellavo.play.model.entity.UserInfo;

/**
 * 评论的基本字段
 *
 */
public class BaseCommentInfo extends IUserInfoOwner {
    @SerializedName("user_info")
    private UserInfo userInfo;
    @SerializedName("id")
    private long     id;
    @SerializedName("pid")
    private int      pid;
    @SerializedName("fid")
    private long     fid;
    @SerializedName("state_msg")
    private String   stateMsg;
    @SerializedName("content")
    private String   content;

    @Override public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Never returns null: missing content becomes "", so callers can measure or display it
     * directly.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public long getFid() {
        return fid;
    }

    public long getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStateMsg(String stateMsg) {
        this.stateMsg = stateMsg;
    }
}
