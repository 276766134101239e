/*
 * Fluent builder for the phone-binding route "/app/bind/phone". skipEnable defaults to false and
 * is always sent as the "skip_enable" boolean extra. userInfo is attached as a Serializable
 * "user_info" extra only when it has been set. navigate() builds the postcard and opens it.
 */
package com.sellavo.play.ui.user.bindphone;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.sellavo.play.model.entity.UserInfo;

public class BindPhoneRouter {

    private boolean skipEnable;

    private UserInfo userInfo;

    private BindPhoneRouter() {

    }

    public static BindPhoneRouter create() {
        return new BindPhoneRouter();
    }

    public Postcard buildPostcard() {
        Postcard postcard = ARouter.getInstance().build("/app/bind/phone");
        postcard.withBoolean("skip_enable", skipEnable);
        // A null userInfo adds no "user_info" extra at all, so the receiver sees the key as
        // missing.
        if (userInfo != null) {
            postcard.withSerializable("user_info", userInfo);
        }
        return postcard;
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public BindPhoneRouter withSkipEnable(boolean skipEnable) {
        this.skipEnable = skipEnable;
        return this;
    }

    public BindPhoneRouter withUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        return this;
    }
}
