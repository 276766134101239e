package o7;

import com.sellavo.play.arch.utils.ClickUtils;

/**
 * Request guards for dialogs that start a load on a tap.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True while a request started by a tap only moments ago may still be loading, so a second tap
     * does not start the same load again.
     */
    public static boolean isBusy() {
        return ClickUtils.isFast();
    }
}
