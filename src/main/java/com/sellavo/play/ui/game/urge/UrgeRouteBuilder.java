/*
 * Builder that collects gid, version name and version code and turns them into an ARouter Postcard
 * for "/app/game/urge", whose extras UrgeActivity reads. Setters return this for chaining, and
 * navigate() builds and launches in one step.
 */
package com.sellavo.play.ui.game.urge;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 游戏催更Route
 */
public class UrgeRouteBuilder{
    private long gid;
    private String versionName;
    private long versionCode;

    public Postcard buildPostcard() {
        Postcard postcard = ARouter.getInstance().build("/app/game/urge");

        // gid and version_code are always sent, as 0 if never set.
        postcard.withLong("gid", gid);

        // A null versionName adds no extra, so the activity keeps its own value and logs it as
        // null.
        if (this.versionName != null) {
            postcard.withString("version_name", versionName);
        }

        postcard.withLong("version_code", versionCode);

        return postcard;
    }

    /**
     * Private so that instances come only from builder().
     */
    private UrgeRouteBuilder() {
    }

    public static UrgeRouteBuilder builder() {
        return new UrgeRouteBuilder();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public UrgeRouteBuilder setGid(long gid) {
        this.gid = gid;
        return this;
    }

    public UrgeRouteBuilder setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public UrgeRouteBuilder setVersionCode(long versionCode) {
        this.versionCode = versionCode;
        return this;
    }
}
