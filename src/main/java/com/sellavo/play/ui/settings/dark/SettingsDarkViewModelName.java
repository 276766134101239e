/*
 * Returns the view model class name as a fixed string.
 */
package com.sellavo.play.ui.settings.dark;

/**
 * 深色模式設置
 */
public final class SettingsDarkViewModelName {
  public static String getViewModelClassName() {
    return "com.sellavo.play.ui.settings.dark.SettingsDarkViewModel";
  }
}
