package com.sellavo.play.ui.settings.video;

import com.alibaba.android.arouter.facade.Postcard;

import router.RouterProvider;

public class SettingsVideoNavigator {
  private SettingsVideoNavigator() {
  }

  public static SettingsVideoNavigator create() {
    return new SettingsVideoNavigator();
  }

  public void navigate() {
    getPostcard().navigation();
  }

  /**
   * Built but not sent, so callers can add extras before navigating.
   */
  public Postcard getPostcard() {
    return RouterProvider.get().build("/app/settings/video");
  }
}
