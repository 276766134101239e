/*
 * Abstract base whose subclasses supply a BaseUserInfo. The three helpers read the id, nickname
 * and avatar from it and fall back when it is absent.
 */
package com.sellavo.play.model.entity;

/**
 * 拥有用户信息
 *
 */
public abstract class IUserInfoOwner {

    public abstract BaseUserInfo getUserInfo();

    /**
     * 获取信息中用户ID
     */
    public long getUserId() {
        BaseUserInfo userInfo = getUserInfo();
        // getUserInfo is called again by each helper. A null result gives 0L here and "" in the
        // two string helpers.
        return userInfo != null ? userInfo.getUserId() : 0L;
    }

    /**
     * 获取信息中用户昵称
     */
    public String getUserNick() {
        BaseUserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.getNickname() : "";
    }

    /**
     * 获取信息中用户头像
     */
    public String getUserAvatar() {
        BaseUserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.getAvatar() : "";
    }


}
