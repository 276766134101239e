package com.sellavo.play.ui.settings.dark;

import fg.b_2;

/**
 * 深色模式設置
 */
public final class SettingsDarkViewModelKey implements zg.a_2 {
  public static String getViewModelKey() {
    // The key is derived only from the class name given by SettingsDarkViewModelName.
    return b_2.c(com.sellavo.play.ui.settings.dark.SettingsDarkViewModelName.getViewModelClassName());
  }
}
