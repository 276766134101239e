/*
 * Builder for an ARouter Postcard to "/app/guessLike" with an optional "id" extra. navigate()
 * builds and launches in one step.
 */
package com.sellavo.play.ui.guessLike;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Route /app/guessLike
 */
public class GuessLikeRouteBuilder{
    private String id;

    public Postcard buildPostcard() {
        Postcard postcard = ARouter.getInstance().build("/app/guessLike");

        // A null id sends no "id" extra at all.
        if (this.id != null) {
            postcard.withString("id", id);
        }

        return postcard;
    }

    private GuessLikeRouteBuilder() {
    }

    public static GuessLikeRouteBuilder builder() {
        return new GuessLikeRouteBuilder();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public GuessLikeRouteBuilder setId(String id) {
        this.id = id;
        return this;
    }

}
