package res;

/**
 * Theme attributes the media picker reads for its cells; each stands for the framework attribute
 * that carries that colour in the app theme.
 */
public final class Attrs {

    private Attrs() {
    }

    /** Background drawn in a cell until its thumbnail has loaded. */
    public static final int item_placeholder = android.R.attr.colorBackground;

    /** Tint of the icon on the capture cell. */
    public static final int placeholder_icon_color = android.R.attr.textColorSecondary;
}
