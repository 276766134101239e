/*
 * Opens the dark mode settings route through ARouter. buildPostcard lets a caller add extras
 * before navigating, and navigate builds the postcard and launches it.
 */
package com.sellavo.play.ui.settings.dark;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingsDarkNavigator {

    private SettingsDarkNavigator () {
    }

    public static SettingsDarkNavigator create () {
        return new SettingsDarkNavigator();
    }

    public Postcard buildPostcard () {
        return ARouter.getInstance().build("/app/settings/dark");
    }

    public void navigate () {
        Postcard postcard = buildPostcard();
        postcard.navigation();
    }
}
