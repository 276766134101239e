package com.sellavo.play.ui.settings.download;

import fg.b_2;

public final class SettingsDownloadViewModelMapping implements zg.a_2 {
    /**
     * Passes the class name from SettingsDownloadViewModelName through b_2.c, rather than keeping
     * the name here.
     */
    public static String getEncodedViewModelName() {
        return b_2.c(SettingsDownloadViewModelName.getClassName());
    }
}
