package com.sellavo.play.ui.order.drawback;

/**
 * Class name of the drawback view model.
 */
public final class DrawbackViewModelClass {
    /**
     * Plain string, so renaming the view model class needs this updated too.
     */
    public static String getViewModelClassName() {
        return "com.sellavo.play.ui.order.drawback.DrawbackViewModel";
    }
}
