/*
 * Builds an ARouter postcard for "/app/user/nickname" with an optional string extra "data". Chain
 * create() and setData, then call navigate(), or take buildPostcard() to adjust the postcard
 * first.
 */
package com.sellavo.play.ui.user.nickname;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class NicknameActivityRouter {
    private String data;

    private NicknameActivityRouter() {
    }

    public static NicknameActivityRouter create() {
        return new NicknameActivityRouter();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public NicknameActivityRouter setData(String data) {
        this.data = data;
        return this;
    }

    public Postcard buildPostcard() {
        Postcard postcard = ARouter.getInstance().build("/app/user/nickname");
        // A null value adds no extra at all, so the screen sees the key as missing.
        if (this.data != null) {
            postcard.withString("data", this.data);
        }
        return postcard;
    }
}
