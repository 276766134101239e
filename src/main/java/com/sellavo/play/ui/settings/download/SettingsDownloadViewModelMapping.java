package com.sellavo.play.ui.settings.download;

import dagger.internal.Preconditions;

public final class SettingsDownloadViewModelMapping {
    /**
     * Passes the class name from SettingsDownloadViewModelName through Preconditions.checkNotNullFromProvides, rather than keeping
     * the name here.
     */
    public static String getEncodedViewModelName() {
        return Preconditions.checkNotNullFromProvides(SettingsDownloadViewModelName.getClassName());
    }
}
