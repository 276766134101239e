/*
 * Fluent builder that collects an id, title and url and turns them into an ARouter Postcard for
 * the "/app/action" route. The caller either takes the Postcard to adjust it further or calls
 * navigate to go straight there.
 */
package com.sellavo.play.ui.browser;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

public class ActionRouteBuilder {
    private long id;
    private String title;
    private String url;

    public Postcard buildPostcard() {
        Postcard postcard = ARouter.getInstance().build("/app/action");
        // Title and url are attached only when set, so the target gets no extra for them. The id
        // is always added and stays 0 when setId was never called.
        if (title != null) {
            postcard.withString("title", title);
        }
        if (url != null) {
            postcard.withString("url", url);
        }
        postcard.withLong("id", id);
        return postcard;
    }

    private ActionRouteBuilder() {
    }

    public static ActionRouteBuilder create() {
        return new ActionRouteBuilder();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public ActionRouteBuilder setId(long id) {
        this.id = id;
        return this;
    }

    public ActionRouteBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ActionRouteBuilder setUrl(String url) {
        this.url = url;
        return this;
    }
}
