/*
 * Supplies the class-name string that SettingsViewModelKey returns as the key.
 */
package com.sellavo.play.ui.settings;

public final class SettingsViewModelName {
  public static String getViewModelName() {
    return "com.sellavo.play.ui.settings.SettingsViewModel";
  }
}
