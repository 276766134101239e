/*
 * Builds an ARouter postcard for the "/app/login" route; navigate() sends it at once, while
 * buildPostcard() returns the unsent postcard for the caller to configure and send.
 */
package com.sellavo.play.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

public class AppLoginNavigator {
    private AppLoginNavigator() {

    }

    public static AppLoginNavigator create() {
        return new AppLoginNavigator();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public Postcard buildPostcard() {
        return ARouter.getInstance().build("/app/login");
    }
}
