/*
 * Holds the fully qualified class name of the video settings view model as a single constant
 * string.
 */
package com.sellavo.play.ui.settings.video;

public final class SettingsVideoViewModelName {
  /**
   * Returns {@code com.sellavo.play.ui.settings.video.SettingsVideoViewModel}
   */
  public static String getClassName() {
    return "com.sellavo.play.ui.settings.video.SettingsVideoViewModel";
  }
}
