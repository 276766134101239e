package res;

import com.sellavo.play.R;

/**
 * Dialog themes; each stands for the R.style field of that theme.
 */
public final class StyleRes {

    private StyleRes() {
    }

    /** Transparent, not floating: the dialog draws its own scrim over the whole window. */
    public static final int confirmDialog = R.style.FullScreenDialogTheme;
    public static final int fullScreen = R.style.FullScreenDialogTheme;
}
