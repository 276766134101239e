package com.sellavo.play.app.base.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size helpers for layouts that size their items from the screen.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Width of the current display in pixels, following the orientation.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
