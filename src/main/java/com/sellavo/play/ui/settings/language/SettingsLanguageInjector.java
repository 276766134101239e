/*
 * Entry point that BaseSettingsLanguageActivity casts its activity component to before injecting
 * the screen.
 */
package com.sellavo.play.ui.settings.language;

public interface SettingsLanguageInjector {
  void inject(SettingsLanguageActivity activity);
}
