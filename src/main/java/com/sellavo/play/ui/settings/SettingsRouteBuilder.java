package com.sellavo.play.ui.settings;

import com.alibaba.android.arouter.facade.Postcard;

import a2.a_2;

public class SettingsRouteBuilder {
  private SettingsRouteBuilder() {
  }

  public static SettingsRouteBuilder newBuilder() {
    return new SettingsRouteBuilder();
  }

  public Postcard buildPostcard() {
    // Carries no extras; the path must equal the settings activity's route path.
    return a_2.d().b("/app/settings");
  }

  public void navigate() {
    buildPostcard().navigation();
  }
}
