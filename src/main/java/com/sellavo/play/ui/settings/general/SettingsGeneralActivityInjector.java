/*
 * Injection entry point that the Hilt base class casts its component to.
 */
package com.sellavo.play.ui.settings.general;

public interface SettingsGeneralActivityInjector {
    void inject(SettingsGeneralActivity activity);
}
