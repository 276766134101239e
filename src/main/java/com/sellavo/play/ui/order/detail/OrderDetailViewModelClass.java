package com.sellavo.play.ui.order.detail;

/**
 * Class name of the order detail view model.
 */
public final class OrderDetailViewModelClass {
    /**
     * Plain string, so renaming the view model class needs this updated too.
     */
    public static String getViewModelClassName() {
        return "com.sellavo.play.ui.order.detail.OrderDetailViewModel";
    }
}
