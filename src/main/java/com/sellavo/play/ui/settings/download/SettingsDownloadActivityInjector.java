/*
 * Injection entry point that the Hilt base class casts its component to.
 */
package com.sellavo.play.ui.settings.download;

public interface SettingsDownloadActivityInjector {
    void inject(SettingsDownloadActivity activity);
}
