package com.sellavo.play.ui.settings.general;

import dagger.internal.Preconditions;

public final class SettingsGeneralViewModelMapping {
    /**
     * Passes the class name from SettingsGeneralViewModelName through Preconditions.checkNotNullFromProvides, rather than keeping
     * the name here.
     */
    public static String getEncodedViewModelName() {
        return Preconditions.checkNotNullFromProvides(SettingsGeneralViewModelName.getClassName());
    }
}
