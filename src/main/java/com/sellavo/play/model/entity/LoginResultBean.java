/*
 * Gson-mapped login response: the user under "user", flags for forced and suggested mobile
 * binding, and a thirdNickname field bound by its own name. The constructor sets only the user, so
 * both flags stay false and the nickname stays null.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 登录结果实体类
 */
public class LoginResultBean {

    /**
     * 登录信息（用户信息）
     */
    @SerializedName("user")
    private UserInfo userInfo;

    /**
     * 第三方昵称
     */
    private String thirdNickname;

    /**
     * 是否强制绑定
     */
    @SerializedName("bindMobileForce")
    private boolean isForceBind;

    /**
     * 去绑定手机号
     */
    @SerializedName("bindMobile")
    private boolean isSkipToBindMobile;

    public LoginResultBean(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getThirdNickname() {
        return thirdNickname;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isForceBind() {
        return isForceBind;
    }

    public boolean isSkipToBindMobile() {
        return isSkipToBindMobile;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
