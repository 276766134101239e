/*
 * Lets the component from generatedComponent() inject a SettingsPrivacyActivity.
 */
package com.sellavo.play.ui.settings.privacy;

public interface SettingsPrivacyInjector {
  void inject(SettingsPrivacyActivity activity);
}
