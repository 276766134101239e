/*
 * Target of the settings base class's cast when injecting SettingsActivity.
 */
package com.sellavo.play.ui.settings;

public interface SettingsInjector {
  void inject(SettingsActivity activity);
}
