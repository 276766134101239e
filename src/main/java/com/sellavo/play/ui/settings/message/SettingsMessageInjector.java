/*
 * Entry point that BaseSettingsMessageActivity casts its activity component to before injecting
 * the screen.
 */
package com.sellavo.play.ui.settings.message;

public interface SettingsMessageInjector {
  void inject(SettingsMessageActivity activity);
}
