/*
 * Declares the hook that SettingsDarkBaseActivity casts its generated component to, so it can
 * inject a SettingsDarkActivity.
 */
package com.sellavo.play.ui.settings.dark;

public interface SettingsDarkActivityInjector {
   void inject(SettingsDarkActivity activity);
}
