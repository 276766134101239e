package res;

import com.sellavo.play.R;

/**
 * Flags that differ between the day and night themes; each stands for the R.bool field of that
 * flag.
 */
public final class BoolIds {

    private BoolIds() {
    }

    public static final int statusBarDarkFont = R.bool.status_bar_dark_font;
    public static final int navigationBarDarkIcon = R.bool.navigation_bar_dark_icon;
}
