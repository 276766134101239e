package com.sellavo.play.ui.order.drawback;

import dagger.internal.Preconditions;

/**
 * Supplies the drawback view model key.
 */
public final class DrawbackViewModelKey {
    public static String getViewModelKey() {
        // Derived from the class name string, so it changes whenever that name does.
        return Preconditions.checkNotNullFromProvides(DrawbackViewModelClass.getViewModelClassName());
    }
}
