/*
 * Returns the privacy settings view model's fully qualified class name as a plain string.
 */
package com.sellavo.play.ui.settings.privacy;

public final class SettingsPrivacyViewModelName {

    public static String getClassName() {
        return "com.sellavo.play.ui.settings.privacy.SettingsPrivacyViewModel";
    }
}
