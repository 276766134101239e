package com.sellavo.play.ui.order.list;

import fg.b_2;

import zg.a_2;

/**
 * Supplies the order list view model key.
 */
public final class OrderListViewModelKey implements a_2 {
    public static String getViewModelKey() {
        // Derived from the class name string, so it changes whenever that name does.
        return b_2.c(OrderListViewModelClass.getViewModelClassName());
    }
}
