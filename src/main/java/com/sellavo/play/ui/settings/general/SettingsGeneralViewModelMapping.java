package com.sellavo.play.ui.settings.general;

import fg.b_2;

public final class SettingsGeneralViewModelMapping implements zg.a_2 {
    /**
     * Passes the class name from SettingsGeneralViewModelName through b_2.c, rather than keeping
     * the name here.
     */
    public static String getEncodedViewModelName() {
        return b_2.c(SettingsGeneralViewModelName.getClassName());
    }
}
