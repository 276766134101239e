/*
 * Fluent builder that creates a HomeDynamicFragment through ARouter and passes userId as a long
 * argument; userId is 0 unless setUserId is called first.
 */
package com.sellavo.play.ui.home.dynamic;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

public class HomeDynamicNavigator {

    private long userId;

    public static HomeDynamicNavigator create() {
        return new HomeDynamicNavigator();
    }

    private HomeDynamicNavigator() {
    }

    public HomeDynamicNavigator setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public HomeDynamicFragment navigate() {
        Postcard r = ARouter.getInstance().build("/page/home/dynamic")
                .withLong("userId", userId);
        // The cast fails if the route resolves to another type.
        return (HomeDynamicFragment) r.navigation();
    }
}
