package com.sellavo.play.arch.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Converts dp and sp to whole pixels with the display metrics of the application.
 */
public class DensityUtils {

    /**
     * Rounded to the nearest pixel, so 0.5dp on a 3x screen gives 2px rather than 1px.
     */
    public static int dp2px(float dpValue) {
        DisplayMetrics metrics = ContextUtils.getContext().getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics));
    }

    /**
     * Follows the user's font scale as well as the screen density.
     */
    public static int sp2px(float spValue) {
        DisplayMetrics metrics = ContextUtils.getContext().getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, metrics));
    }
}
