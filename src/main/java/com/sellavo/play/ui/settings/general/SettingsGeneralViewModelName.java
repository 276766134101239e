/*
 * Returns the SettingsGeneralViewModel class name as a fixed string.
 */
package com.sellavo.play.ui.settings.general;

public final class SettingsGeneralViewModelName {
    public static String getClassName() {
        return "com.sellavo.play.ui.settings.general.SettingsGeneralViewModel";
    }
}
