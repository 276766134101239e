/*
 * Routes to "/app/category" without extras. buildPostcard() returns the bare postcard, so callers
 * can add options before they navigate.
 */
package com.sellavo.play.ui.category;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

public class CategoryRouter {

    private CategoryRouter() {
    }

    public static CategoryRouter create() {
        return new CategoryRouter();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public Postcard buildPostcard() {
        return ARouter.getInstance().build("/app/category");
    }
}
