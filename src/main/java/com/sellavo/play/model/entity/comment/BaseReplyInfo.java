/*
 * Gson-parsed reply fields whose identity is defined by four ids, so replies can be compared and
 * kept in hash-based collections regardless of their text or author.
 */
package com.sellavo.play.model.entity.comment;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.IUserInfoOwner;
import com.sellavo.play.model.entity.UserInfo;

import java.util.Objects;

public class BaseReplyInfo extends IUserInfoOwner {
    @SerializedName("id")
    private long     id;
    @SerializedName("rid")
    private long     rid;
    @SerializedName("pid")
    private int      pid;
    @SerializedName("fid")
    private long     fid;
    @SerializedName("cid")
    private long     commentId;

    @SerializedName("user_info")
    private UserInfo userInfo;
    @SerializedName("state_msg")
    private String   stateMsg;

    @SerializedName("content")
    private String   content;

    /**
     * Compares only id, pid, fid and commentId and ignores rid, content, stateMsg and userInfo, so
     * two copies of the same reply with different content are equal. Because of the getClass
     * check, a subclass instance never equals a plain BaseReplyInfo with the same ids.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseReplyInfo that = (BaseReplyInfo) o;
        return id == that.id && pid == that.pid && fid == that.fid && commentId == that.commentId;
    }

    @Override public UserInfo getUserInfo() {
        return userInfo;
    }

    public long getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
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

    public long getRid() {
        return rid;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    /**
     * Built from the same four fields as equals, so equal replies hash alike and a HashSet keeps
     * only one of them.
     */
    @Override public int hashCode() {
        return Objects.hash(id, pid, fid, commentId);
    }
}
