package com.sellavo.play.model.entity.message;

import com.google.gson.annotations.SerializedName;
import com.sellavo.play.model.entity.ActionBean;
import com.sellavo.play.model.entity.IUserInfoOwner;
import com.sellavo.play.model.entity.UserInfo;

/**
 * An interaction message: a reply (mode 1), like (2) or follow (3) from another user. gameId and
 * cid locate the comment a reply or like belongs to; attentionStatus is the follow relation with
 * the sender.
 */
public class ItemInteractionMsgBean extends IUserInfoOwner {

    @SerializedName("id")
    private long id;

    @SerializedName("mode")
    private int iconType;

    @SerializedName("time")
    private long time;

    @SerializedName("is_read")
    private boolean read;

    @SerializedName("user_info")
    private UserInfo userInfo;

    @SerializedName("action_content")
    private String actionContent;

    @SerializedName("reply_content")
    private String replyContent;

    @SerializedName("comment_content")
    private String commentContent;

    @SerializedName("click_msg")
    private String clickMsg;

    @SerializedName("gid")
    private long gameId;

    @SerializedName("cid")
    private long cid;

    @SerializedName("rid")
    private long rid;

    @SerializedName("follow_status")
    private int attentionStatus;

    @SerializedName("interface")
    private ActionBean actionBean;

    public long getId() {
        return id;
    }

    /**
     * 1 for replies and likes drawn with the like icon; the message mode as the server sends it.
     */
    public int getIconType() {
        return iconType;
    }

    public long getTime() {
        return time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getActionContent() {
        return actionContent;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getClickMsg() {
        return clickMsg;
    }

    public long getGameId() {
        return gameId;
    }

    public long getCid() {
        return cid;
    }

    public long getRid() {
        return rid;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public ActionBean getActionBean() {
        return actionBean;
    }
}
