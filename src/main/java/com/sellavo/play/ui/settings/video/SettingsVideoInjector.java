/*
 * Lets the generated component inject dependencies into a SettingsVideoActivity.
 */
package com.sellavo.play.ui.settings.video;

public interface SettingsVideoInjector {
  void injectActivity(SettingsVideoActivity activity);
}
