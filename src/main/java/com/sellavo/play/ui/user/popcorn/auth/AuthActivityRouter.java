/*
 * Opens "/app/kbauth" through ARouter with no extras. navigate() sends buildPostcard()'s postcard,
 * which callers may also take and extend first.
 */
package com.sellavo.play.ui.user.popcorn.auth;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthActivityRouter {
    private AuthActivityRouter() {
    }

    public static AuthActivityRouter create() {
        return new AuthActivityRouter();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public Postcard buildPostcard() {
        return ARouter.getInstance().build("/app/kbauth");
    }
}
