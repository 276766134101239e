package com.sellavo.play.ui.settings;

import fg.b_2;

public final class SettingsViewModelKey implements zg.a_2 {
  // Key under which the view model is registered.
  public static String getViewModelKey() {
    // The key depends on SettingsViewModelName, which supplies its only input.
    return b_2.c(SettingsViewModelName.getViewModelName());
  }
}
