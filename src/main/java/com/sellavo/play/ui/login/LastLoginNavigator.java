/*
 * Builds the "/page/login/last" ARouter route and casts what navigation() returns to
 * LoginLastFragment; any other returned type throws on the cast.
 */
package com.sellavo.play.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;

public class LastLoginNavigator {
    private LastLoginNavigator() {

    }

    public static LastLoginNavigator create() {
        return new LastLoginNavigator();
    }

    public LoginLastFragment navigate() {
        return (LoginLastFragment) ARouter.getInstance()
                .build("/page/login/last")
                .navigation();
    }
}
