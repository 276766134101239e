/*
 * Builds and follows the ARouter route /app/settings/general; the private constructor leaves
 * create as the way to get an instance.
 */
package com.sellavo.play.ui.settings.general;

import com.alibaba.android.arouter.facade.Postcard;

public class SettingsGeneralRouter {

    private SettingsGeneralRouter() { }

    public static SettingsGeneralRouter create() {
        return new SettingsGeneralRouter();
    }

    public void navigate() {
        getPostcard().navigation();
    }

    public Postcard getPostcard() {
        return com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/app/settings/general");
    }
}
