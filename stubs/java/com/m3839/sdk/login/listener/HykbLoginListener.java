package com.m3839.sdk.login.listener;

import com.m3839.sdk.login.bean.HykbUser;

/**
 * Stand-in for the game-box login SDK's {@code HykbLoginListener}
 * (com.m3839.sdk.login.listener): told once a login ends.
 */
public interface HykbLoginListener {

    /**
     * @param user the signed-in user, or null when the login failed
     */
    void onLoginFinished(boolean success, int code, HykbUser user);
}
