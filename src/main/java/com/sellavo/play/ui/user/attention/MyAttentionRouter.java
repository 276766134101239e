/*
 * Fluent builder for opening the attention screen. Both uid and index start at 0. The with methods
 * set them and return the builder for chaining. buildPostcard() puts both values as "uid" and
 * "index" extras on the "/app/attention" route, and navigate() opens that route.
 */
package com.sellavo.play.ui.user.attention;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class MyAttentionRouter {

    private long uid;

    private int index;

    private MyAttentionRouter() {

    }

    public static MyAttentionRouter create() {
        return new MyAttentionRouter();
    }

    public Postcard buildPostcard() {
        Postcard postcard = ARouter.getInstance().build("/app/attention");
        // The extra names must match the ones MyAttentionActivity's injector reads, or the screen
        // keeps its defaults.
        postcard.withLong("uid", uid);
        postcard.withInt("index", index);
        return postcard;
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public MyAttentionRouter withUid(long uid) {
        this.uid = uid;
        return this;
    }

    public MyAttentionRouter withIndex(int index) {
        this.index = index;
        return this;
    }
}
