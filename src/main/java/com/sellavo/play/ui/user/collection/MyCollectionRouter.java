/*
 * Opens the "/app/mycollection" route with no extras, so create() followed by navigate() is all a
 * caller needs. buildPostcard() returns the postcard for callers that want to change it before
 * navigating.
 */
package com.sellavo.play.ui.user.collection;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class MyCollectionRouter {

    private MyCollectionRouter() {

    }

    public static MyCollectionRouter create() {
        return new MyCollectionRouter();
    }

    public Postcard buildPostcard() {
        return ARouter.getInstance().build("/app/mycollection");
    }

    public void navigate() {
        buildPostcard().navigation();
    }
}
