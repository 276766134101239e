package res;

import com.sellavo.play.R;

/**
 * Colours the base views and dialogs use by role; each stands for the R.color field of that
 * colour.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int primary = R.color.primary;
    public static final int textPrimary = R.color.text_1level;
    public static final int TITLE_TEXT = R.color.text_1level;
    public static final int SUB_TITLE_TEXT = R.color.text_3level;
    public static final int HINT_TEXT = R.color.text_4level;
    public static final int strokeColor = R.color.outline;
    public static final int borderColor = R.color.outline;
    public static final int navigationBar = R.color.white_bg;
    public static final int default_placeholder = R.color.gray_light_bg;
}
