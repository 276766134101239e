package com.sellavo.play.ui.accessrecord;

import dagger.internal.Preconditions;

public final class GameViewModelProvider {
    /**
     * Returns the key of the ViewModel.
     */
    public static String getClassName() {
        // The key derives from the literal name, so it follows a rename only when that literal
        // changes.
        return Preconditions.checkNotNullFromProvides(GameViewModelClassName.getClassName());
    }
}
