/*
 * Navigates to the privacy settings route through ARouter, or hands back the unsent postcard from
 * buildPostcard.
 */
package com.sellavo.play.ui.settings.privacy;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class SettingsPrivacyNavigator {

    private SettingsPrivacyNavigator() {

    }

    public static SettingsPrivacyNavigator newInstance() {
        return new SettingsPrivacyNavigator();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    /**
     * Callers can add extras or flags to the returned postcard before calling navigation()
     * themselves; navigate() sends it bare.
     */
    public Postcard buildPostcard() {
        return ARouter.getInstance().build("/app/settings/privacy");
    }
}
