/*
 * Opens the block-list screen by building an ARouter postcard for the path the activity is
 * registered under.
 */
package com.sellavo.play.ui.blacklist;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

/** Router for {@link BlackListActivity}. */
public class BlackListRouter {

    public static BlackListRouter create() {
        return new BlackListRouter();
    }

    private BlackListRouter() {}

    public void navigate() {
        getPostcard().navigation();
    }

    public Postcard getPostcard() {
        // This path must match the @Route path on BlackListActivity.
        return ARouter.getInstance().build("/app/blacklist");
    }
}
