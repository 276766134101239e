package tabtypes;

import androidx.fragment.app.Fragment;

import app.mycollection.MCGameFragment;
import mycollection.MyCollectionActionFragment;

/**
 * The pages of the "my collection" tabs, one new fragment per call.
 */
public final class CollectionTabTypes {

    private CollectionTabTypes() {
    }

    /** Collected games. */
    public static Fragment gameTab() {
        return new MCGameFragment();
    }

    /** Collected events. */
    public static Fragment actionTab() {
        return new MyCollectionActionFragment();
    }
}
