/*
 * Builds and follows the ARouter route /app/settings/download that SettingsDownloadActivity
 * declares; the private constructor leaves create as the way to get an instance.
 */
package com.sellavo.play.ui.settings.download;

import com.alibaba.android.arouter.facade.Postcard;

public class SettingsDownloadRouter {

    private SettingsDownloadRouter() { }

    public static SettingsDownloadRouter create() {
        return new SettingsDownloadRouter();
    }

    public void navigate() {
        getPostcard().navigation();
    }

    public Postcard getPostcard() {
        return com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/app/settings/download");
    }
}
