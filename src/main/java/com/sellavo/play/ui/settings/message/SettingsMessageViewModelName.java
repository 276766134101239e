/*
 * Supplies the fully qualified class name of SettingsMessageViewModel as a string.
 */
package com.sellavo.play.ui.settings.message;

public final class SettingsMessageViewModelName {
  public static String getViewModelName() {
    return "com.sellavo.play.ui.settings.message.SettingsMessageViewModel";
  }
}
