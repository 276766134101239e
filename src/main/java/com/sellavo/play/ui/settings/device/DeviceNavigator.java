/*
 * Opens the device management route through ARouter. buildPostcard lets callers add extras first,
 * and navigate launches the route directly.
 */
package com.sellavo.play.ui.settings.device;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceNavigator {

    private DeviceNavigator () {
    }

    public static DeviceNavigator create () {
        return new DeviceNavigator();
    }

    public Postcard buildPostcard () {
        return ARouter.getInstance().build("/app/settings/device");
    }

    public void navigate () {
        Postcard postcard = buildPostcard();
        postcard.navigation();
    }
}
