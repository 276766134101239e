/*
 * Returns the visitor detail ViewModel class name as a key, and throws if that name is null.
 */
package com.sellavo.play.ui.visitor.detail;

import dagger.internal.Preconditions;

public final class VisitorDetailViewModelKeyProvider {

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(VisitorDetailViewModelName.getViewModelClassName());
    }
}
