/*
 * Reports whether LanguageHelper's current language type equals 1.
 */
package app.common;

import app.language.LanguageHelper;

public class FeatureFlags {
    public static boolean isVersionOne() {
        return LanguageHelper.getInstance().getCurrentLanguageType() == 1;
    }
}
