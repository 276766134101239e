package com.m4399.framework;

import android.app.Application;
import android.content.Context;

import com.m4399.framework.swapper.IApplicationSwapper;
import com.m4399.framework.swapper.interfaces.IHttpUserAgent;
import com.m4399.framework.swapper.interfaces.IServerHostInterface;

/**
 * Application base of the framework: it keeps the running instance for code that has no context
 * at hand (database, storage and download helpers), and lets the app supply the values the
 * framework needs by overriding the getters below.
 */
public abstract class BaseApplication extends Application implements IApplicationSwapper {

    private static BaseApplication sApplication;

    /**
     * @return the running application; set once the base context is attached, so before any
     * onCreate or provider runs
     */
    public static BaseApplication getApplication() {
        return sApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sApplication = this;
    }

    /**
     * @return the app's folder name (with slashes) under the storage roots, e.g. "/name/"
     */
    public String getRootPath() {
        return "/" + getPackageName() + "/";
    }

    /**
     * @return the user agent source of the download requests, or null to keep the HTTP client's
     */
    public IHttpUserAgent getHttpAgent() {
        return null;
    }

    /**
     * @return the app's host hook of the download module, or null for none
     */
    public IServerHostInterface getServerHostInterface() {
        return null;
    }
}
