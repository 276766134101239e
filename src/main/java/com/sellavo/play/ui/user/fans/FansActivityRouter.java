/*
 * Builds an ARouter postcard for "/app/fans" that always carries the user id as the long extra
 * "id", the key FansActivity reads. An id that was never set goes out as 0. Chain create() and
 * setUserId, then call navigate() or buildPostcard().
 */
package com.sellavo.play.ui.user.fans;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansActivityRouter {
    // 用户id
    private long userId;

    private FansActivityRouter() {
    }

    public static FansActivityRouter create() {
        return new FansActivityRouter();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public FansActivityRouter setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public Postcard buildPostcard() {
        Postcard postcard = ARouter.getInstance().build("/app/fans");
        postcard.withLong("id", this.userId);
        return postcard;
    }
}
