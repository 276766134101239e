package res;

import com.sellavo.play.R;

/**
 * Images of the default views (empty and error states, menu rows); each stands for the
 * R.drawable field of that image.
 */
public final class ImageResources {

    private ImageResources() {
    }

    public static final int emptyIcon = R.drawable.default_empty;
    public static final int errorIcon = R.drawable.ic_without_net;
    public static final int DEFAULT_ICON = R.drawable.ico_menu_game;
}
