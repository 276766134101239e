package com.m3839.sdk.login.bean;

/**
 * Stand-in for the game-box login SDK's user bean {@code HykbUser} (com.m3839.sdk.login.bean):
 * the signed-in SDK user as the app caches it (id, nickname, login type, token) plus the access
 * token of the current login.
 */
public class HykbUser {

    private final String userId;
    private final String nick;
    private final String type;
    private final String token;
    private String accessToken;

    public HykbUser(String userId, String nick, String type, String token) {
        this.userId = userId;
        this.nick = nick;
        this.type = type;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
