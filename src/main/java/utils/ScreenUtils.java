package utils;

import android.content.Context;

/**
 * Screen measures for the SDK views.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Pixels of a dp size on this screen, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
