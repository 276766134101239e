/*
 * Extends BaseUserInfo with a login area code, an account (phone or email), and a login-way code.
 * All three are plain mutable fields with no validation.
 */
package com.sellavo.play.model.entity;

public class LoginInfo extends BaseUserInfo {

    /**
     * 区域编码
     */
    private String areaCode;

    /**
     * 手机或邮箱
     */
    private String loginAccount;

    /**
     * 登陆方式
     */
    private int loginWay;

    public String getAreaCode() {
        return areaCode;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    /**
     * The int codes for login ways are not defined here. The value is 0 until setLoginWay is
     * called.
     */
    public int getLoginWay() {
        return loginWay;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setLoginWay(int loginWay) {
        this.loginWay = loginWay;
    }
}
