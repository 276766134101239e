/*
 * Opens the language settings screen through ARouter by building a postcard for the
 * "/app/settings/language" route.
 */
package com.sellavo.play.ui.settings.language;

import com.alibaba.android.arouter.facade.Postcard;

public class SettingsLanguageNavigator {
  private SettingsLanguageNavigator() {
  }

  public static SettingsLanguageNavigator create() {
    return new SettingsLanguageNavigator();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  /**
   * Returns the postcard without sending it, so callers can add extras before calling navigation()
   * themselves.
   */
  public Postcard buildPostcard() {
    return com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/settings/language");
  }
}
