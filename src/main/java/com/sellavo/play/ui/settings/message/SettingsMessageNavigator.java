/*
 * Opens the message settings screen through ARouter by building a postcard for the
 * "/app/settings/message" route.
 */
package com.sellavo.play.ui.settings.message;

import com.alibaba.android.arouter.facade.Postcard;

public class SettingsMessageNavigator {
  private SettingsMessageNavigator() {
  }

  public static SettingsMessageNavigator create() {
    return new SettingsMessageNavigator();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  /**
   * Hands back the unsent postcard so that callers can attach extras before navigating.
   */
  public Postcard buildPostcard() {
    return com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/settings/message");
  }
}
