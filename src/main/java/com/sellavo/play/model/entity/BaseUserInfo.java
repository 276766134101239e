/*
 * A user's id, nickname and avatar, read by Gson from the uid, nickname and avatar keys, with a
 * plain getter and setter for each. Java serialization keeps all three fields, since none is
 * transient.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Public part of a user: id, nickname and avatar. UserInfo and LoginInfo extend it.
 */
public class BaseUserInfo implements Serializable {

    /**
     * A long, so ids beyond the int range still parse.
     */
    @SerializedName("uid")
    private long userId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private String avatar;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
