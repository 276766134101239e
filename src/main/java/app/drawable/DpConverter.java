package app.drawable;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels with the system display metrics.
 */
public final class DpConverter {

    private DpConverter() {
    }

    /**
     * Rounded to the nearest pixel, so 0.5dp at density 3 gives 2.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }
}
