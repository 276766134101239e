/*
 * Gson maps each field from the JSON key on its annotation. read is the only field with a setter,
 * so the rest stay as parsed. A missing key leaves the Java default, so needAppeal and read are
 * false and msgType is 0.
 */
package com.sellavo.play.model.entity.message;

import com.google.gson.annotations.SerializedName;
import com.sellavo.play.model.entity.ActionBean;
import com.sellavo.play.model.entity.IUserInfoOwner;
import com.sellavo.play.model.entity.UserInfo;

/**
 * A system message: its category (msgType), text, Unix time in seconds, read state and the page
 * it opens. needAppeal marks messages about removed content that can be appealed.
 */
public class ItemSystemBean extends IUserInfoOwner {

    @SerializedName("id")
    private long id;

    @SerializedName("type")
    private int msgType;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("time")
    private long time;

    @SerializedName("is_read")
    private boolean read;

    @SerializedName("need_appeal")
    private boolean needAppeal;

    /**
     * Returned by the getUserInfo override that IUserInfoOwner requires; null when the JSON has no
     * user_info.
     */
    @SerializedName("user_info")
    private UserInfo userInfo;

    @SerializedName("interface")
    private ActionBean actionBean;

    public long getId() {
        return id;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Changes only this object's field; nothing else is updated here.
     */
    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isNeedAppeal() {
        return needAppeal;
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ActionBean getActionBean() {
        return actionBean;
    }
}
