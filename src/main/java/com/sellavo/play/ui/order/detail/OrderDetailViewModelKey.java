package com.sellavo.play.ui.order.detail;

import dagger.internal.Preconditions;

/**
 * Supplies the order detail view model key.
 */
public final class OrderDetailViewModelKey {
    public static String getViewModelKey() {
        // Derived from the class name string, so it changes whenever that name does.
        return Preconditions.checkNotNullFromProvides(OrderDetailViewModelClass.getViewModelClassName());
    }
}
