/*
 * Opens the permission settings screen through ARouter by building a postcard for the
 * "/app/settings/permission" route.
 */
package com.sellavo.play.ui.settings.permission;

import com.alibaba.android.arouter.facade.Postcard;

public class SettingsPermissionNavigator {
  private SettingsPermissionNavigator() {
  }

  public static SettingsPermissionNavigator create() {
    return new SettingsPermissionNavigator();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  /**
   * Returns the postcard without navigating, so callers can add extras or flags before sending it.
   */
  public Postcard buildPostcard() {
    return com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/settings/permission");
  }
}
