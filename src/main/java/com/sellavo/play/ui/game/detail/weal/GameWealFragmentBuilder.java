/*
 * Builds an ARouter postcard for the weal route and returns the fragment it resolves to. gameId is
 * always put on the postcard; url is added only when non-null.
 */
package com.sellavo.play.ui.game.detail.weal;

import com.alibaba.android.arouter.facade.Postcard;

public class GameWealFragmentBuilder {
    private long gameId;

    private String url;

    public GameWealFragment navigate() {
        Postcard postcard =  com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/page/game/detail/weal");
        postcard.withLong("gameId", gameId);
        if (url != null) {
            postcard.withString("url", url);
        }
        // On a fragment route, ARouter's navigation returns a new fragment instance with the
        // postcard extras as its arguments; the cast assumes the route maps to GameWealFragment.
        return (GameWealFragment) postcard.navigation();
    }

    private GameWealFragmentBuilder() {
    }

    public static GameWealFragmentBuilder newBuilder() {
        return new GameWealFragmentBuilder();
    }

    public GameWealFragmentBuilder setGameId(long gameId) {
        this.gameId = gameId;
        return this;
    }

    public GameWealFragmentBuilder setUrl(String url) {
        this.url = url;
        return this;
    }
}
