package res;

import com.sellavo.play.R;

/**
 * Dimensions of the media picker; each stands for the R.dimen field of that size.
 */
public final class Dimens {

    private Dimens() {
    }

    /** Gap between the cells of the media grid (4dp). */
    public static final int media_grid_spacing = R.dimen.dp4;
}
