/*
 * Builds a postcard for /app/settings with no extras; navigate builds the postcard and navigates
 * immediately.
 */
package com.sellavo.play.ui.settings;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class SettingsRouteBuilder {
  private SettingsRouteBuilder() {
  }

  public static SettingsRouteBuilder newBuilder() {
    return new SettingsRouteBuilder();
  }

  public Postcard buildPostcard() {
    return ARouter.getInstance().build("/app/settings");
  }

  public void navigate() {
    buildPostcard().navigation();
  }
}
