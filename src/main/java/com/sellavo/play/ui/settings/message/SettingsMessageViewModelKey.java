package com.sellavo.play.ui.settings.message;

import fg.b_2;

public final class SettingsMessageViewModelKey implements zg.a_2 {
  public static String getViewModelKey() {
    // The key comes from the class-name string, so renaming the view model means updating that
    // string too.
    return b_2.c(SettingsMessageViewModelName.getViewModelName());
  }
}
