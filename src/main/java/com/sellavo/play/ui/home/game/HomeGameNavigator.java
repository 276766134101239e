/*
 * Fluent builder that creates HomeGameFragment through the "/page/home/game" route declared on it,
 * passing userId as a long argument.
 */
package com.sellavo.play.ui.home.game;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

public class HomeGameNavigator {

    /**
     * Stays 0 unless setUserId is called before navigate.
     */
    private long userId;

    public static HomeGameNavigator create() {
        return new HomeGameNavigator();
    }

    private HomeGameNavigator() {
    }

    public HomeGameNavigator setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public HomeGameFragment navigate() {
        Postcard r = ARouter.getInstance().build("/page/home/game")
                .withLong("userId", userId);
        return (HomeGameFragment) r.navigation();
    }
}
