package viewext;

import android.view.View;

/**
 * Visibility helpers for views.
 */
public final class ViewStateUtils {

    private ViewStateUtils() {
    }

    /** GONE when gone is true, VISIBLE otherwise. */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
