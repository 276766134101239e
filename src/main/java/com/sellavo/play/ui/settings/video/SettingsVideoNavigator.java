/*
 * Opens the video settings screen through ARouter using its route path; getPostcard lets a caller
 * add extras before calling navigation() itself.
 */
package com.sellavo.play.ui.settings.video;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class SettingsVideoNavigator {
  private SettingsVideoNavigator() {
  }

  /**
   * Each call returns a new instance, because the navigator holds no state.
   */
  public static SettingsVideoNavigator create() {
    return new SettingsVideoNavigator();
  }

  public void navigate() {
    getPostcard().navigation();
  }

  public Postcard getPostcard() {
    return ARouter.getInstance().build("/app/settings/video");
  }
}
