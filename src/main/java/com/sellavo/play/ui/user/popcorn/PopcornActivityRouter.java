/*
 * Opens "/app/popcorn" through ARouter with no extras. navigate() sends the postcard from
 * buildPostcard(), which callers can also take and extend themselves.
 */
package com.sellavo.play.ui.user.popcorn;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class PopcornActivityRouter {
    private PopcornActivityRouter() {
    }

    public static PopcornActivityRouter create() {
        return new PopcornActivityRouter();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public Postcard buildPostcard() {
        return ARouter.getInstance().build("/app/popcorn");
    }
}
