/*
 * Fluent builder for the game report route. Setters store the game id, logo, name and server, and
 * buildPostcard copies them onto a new ARouter postcard under the keys ReportGameActivity's
 * injector reads.
 */
package com.sellavo.play.ui.report.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 遊戲舉報
 */
public class ReportGameNavigator {

    /**
     * 游戏id
     */
    private long gid;

    /**
     * 游戏logo
     */
    private String logo;

    /**
     * 游戏名称
     */
    private String name;

    /**
     * 游戏服务器
     */
    private String server;

    @NonNull
    public Postcard buildPostcard() {
        final Postcard postcard = ARouter.getInstance().build("/app/report/game");

        {
            // gid is always sent, so a builder that never had setGid called routes with gid 0.
            postcard.withLong("gid", this.gid);
            // Each string goes in only when non-null, so a null leaves the key out instead of
            // sending an explicit null.
            if (this.logo != null) {
                postcard.withString("logo", this.logo);
            }

            if (this.name != null) {
                postcard.withString("name", this.name);
            }

            if (this.server != null) {
                postcard.withString("server", this.server);
            }
        }

        return postcard;
    }

    private ReportGameNavigator() {
    }

    @NonNull
    public static ReportGameNavigator builder() {

        return new ReportGameNavigator();

    }

    /**
     * Navigates with the postcard
     */
    public void navigate() {

        // Builds a new postcard on each call from the builder's current values.
        this.buildPostcard().navigation();

    }

    /**
     * 游戏id
     */
    @NonNull
    public ReportGameNavigator setGid(final long gid) {

        this.gid = gid;
        return this;

    }

    /**
     * 游戏logo
     */
    @NonNull
    public ReportGameNavigator setLogo(@Nullable final String logo) {

        this.logo = logo;
        return this;

    }

    /**
     * 游戏名称
     */
    @NonNull
    public ReportGameNavigator setName(@Nullable final String name) {

        this.name = name;
        return this;

    }

    /**
     * 游戏服务器
     */
    @NonNull
    public ReportGameNavigator setServer(@Nullable final String server) {

        this.server = server;
        return this;

    }

}
