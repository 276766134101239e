/*
 * Fluent builder for the /app/video route. buildPostcard always puts the auto flag and adds url
 * and cover only when they are non-null, and navigate builds and sends that postcard. If no url is
 * set, VideoPlayActivity keeps its default url and finishes when that is empty.
 */
package com.sellavo.play.ui.game.play;

import com.alibaba.android.arouter.facade.Postcard;

public class VideoPlayActivityBuilder {
    private String url;

    private boolean autoPlay;

    private String cover;

    /**
     * Returns the postcard without sending it, so callers can add options before calling
     * navigation themselves.
     */
    public Postcard buildPostcard() {
        Postcard postcard =  com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/video");
        if (url != null) {
            postcard.withString("url", url);
        }
        // Always put, so an unset builder sends auto as false.
        postcard.withBoolean("auto", autoPlay);
        if (cover != null) {
            postcard.withString("cover", cover);
        }
        return postcard;
    }

    private VideoPlayActivityBuilder() {
    }

    public static VideoPlayActivityBuilder newBuilder() {
        return new VideoPlayActivityBuilder();
    }

    public VideoPlayActivityBuilder setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public void navigate() {
        Postcard postcard = buildPostcard();
        postcard.navigation();
    }

    public VideoPlayActivityBuilder setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public VideoPlayActivityBuilder setUrl(String url) {
        this.url = url;
        return this;
    }
}
