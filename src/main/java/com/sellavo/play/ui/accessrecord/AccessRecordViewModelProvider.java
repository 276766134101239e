/*
 * Supplies the access-record ViewModel class name and fails fast if it is null.
 */
package com.sellavo.play.ui.accessrecord;

import dagger.internal.Preconditions;

public final class AccessRecordViewModelProvider {
    /**
     * Returns the key of the ViewModel.
     */
    public static String getClassName() {
        // checkNotNullFromProvides throws NullPointerException if the name is null.
        return Preconditions.checkNotNullFromProvides(AccessRecordViewModelClassName.getClassName());
    }
}
