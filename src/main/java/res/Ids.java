package res;

import com.sellavo.play.R;

/**
 * View ids of the media picker under their names there; placeholder_label is the text of the
 * capture cell.
 */
public final class Ids {

    private Ids() {
    }

    public static final int placeholder_label = R.id.hint;
}
