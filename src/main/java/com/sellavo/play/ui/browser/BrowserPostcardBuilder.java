/*
 * Fluent builder that collects browser page options and turns them into an ARouter postcard for
 * the "/app/browser" route. Callers chain setters after create(), then either call navigate() or
 * take buildPostcard() to add more extras before navigating.
 */
package com.sellavo.play.ui.browser;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

public class BrowserPostcardBuilder {

    private String title;

    private String url;

    private boolean reload;

    private boolean canGoBack;

    private boolean tbs;

    /**
     * Private, so instances come only from create().
     */
    private BrowserPostcardBuilder() {
    }

    public static BrowserPostcardBuilder create() {
        return new BrowserPostcardBuilder();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public Postcard buildPostcard() {
        // Title and url are added only when set, while the three flags are always written, so an
        // unset flag travels as false.
        Postcard postcard = ARouter.getInstance().build("/app/browser");
        if (title != null) {
            postcard.withString("title", title);
        }
        if (url != null) {
            postcard.withString("url", url);
        }
        postcard.withBoolean("canGoBack", canGoBack);
        postcard.withBoolean("reload", reload);
        postcard.withBoolean("tbs", tbs);
        return postcard;
    }

    public BrowserPostcardBuilder setCanGoBack(boolean canGoBack) {
        this.canGoBack = canGoBack;
        return this;
    }

    public BrowserPostcardBuilder setReload(boolean reload) {
        this.reload = reload;
        return this;
    }

    public BrowserPostcardBuilder setTbs(boolean tbs) {
        this.tbs = tbs;
        return this;
    }

    public BrowserPostcardBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public BrowserPostcardBuilder setUrl(String url) {
        this.url = url;
        return this;
    }
}
