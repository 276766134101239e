/*
 * Returns the view model class name for use as a key, and throws if the provided value is null.
 */
package com.sellavo.play.ui.blacklist;

import dagger.internal.Preconditions;

public final class BlackListViewModelKey {

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(BlackListViewModelClass.getClassName());
    }
}
