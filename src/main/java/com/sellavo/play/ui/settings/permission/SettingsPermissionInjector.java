/*
 * Entry point that BaseSettingsPermissionActivity casts its activity component to before injecting
 * the screen.
 */
package com.sellavo.play.ui.settings.permission;

public interface SettingsPermissionInjector {
  void inject(SettingsPermissionActivity activity);
}
