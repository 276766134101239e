package res;

import com.sellavo.play.R;

/**
 * Strings shared by the base screens (loading, empty and error states, file messages); each
 * stands for the R.string field of that text.
 */
public final class ResIds {

    private ResIds() {
    }

    public static final int loading = R.string.default_loading;
    public static final int LOADING_MESSAGE = R.string.loading_message;
    public static final int noNetwork = R.string.network_unavailable;
    public static final int emptyMessage = R.string.default_empty;
    public static final int errorMessage = R.string.default_network_error;
    public static final int errorButton = R.string.default_refresh;
    public static final int file_not_exist = R.string.file_not_exist;
    public static final int image_saved = R.string.save_album_succeed;
}
