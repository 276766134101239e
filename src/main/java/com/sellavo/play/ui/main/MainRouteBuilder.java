/*
 * Builds an ARouter postcard for the "/app/main" route that MainActivity declares, adding the
 * "protocol" extra only when a non-null value was set. navigate builds the postcard and starts it
 * in one call.
 */
package com.sellavo.play.ui.main;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class MainRouteBuilder {

    public static MainRouteBuilder create() {
        return new MainRouteBuilder();
    }

    private String protocol;

    public MainRouteBuilder withProtocol(String val) {
        this.protocol = val;
        return this;
    }

    private MainRouteBuilder() {
    }

    public Postcard build() {
        Postcard postcard = ARouter.getInstance().build("/app/main");
        if (this.protocol != null) {
            postcard.withString("protocol", this.protocol);
        }
        return postcard;
    }

    public void navigate() {
        build().navigation();
    }
}
