package com.sellavo.play.ui.order.list;

import dagger.internal.Preconditions;

/**
 * Supplies the order list view model key.
 */
public final class OrderListViewModelKey {
    public static String getViewModelKey() {
        // Derived from the class name string, so it changes whenever that name does.
        return Preconditions.checkNotNullFromProvides(OrderListViewModelClass.getViewModelClassName());
    }
}
