package com.sellavo.play.ui.order.list;

/**
 * Class name of the order list view model.
 */
public final class OrderListViewModelClass {
    public static String getViewModelClassName() {
        // Plain string, so renaming the view model class needs this updated too.
        return "com.sellavo.play.ui.order.list.OrderListViewModel";
    }
}
