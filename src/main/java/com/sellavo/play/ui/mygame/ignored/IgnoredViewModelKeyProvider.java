/*
 * Returns the view model class name as its key, throwing if it is null.
 */
package com.sellavo.play.ui.mygame.ignored;

public final class IgnoredViewModelKeyProvider {

    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(IgnoredViewModelNames.getViewModelClassName());
    }
}
