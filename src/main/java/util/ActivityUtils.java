package util;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Activity helpers of the login SDK.
 */
public final class ActivityUtils {

    /** The store app, which authorises a login with a page of its own. */
    private static final String STORE_PACKAGE = "com.sellavo.play";

    private ActivityUtils() {
    }

    /**
     * Whether the login goes through the store app's authorisation page (hosted by a fragment)
     * rather than the web login dialog: only when the store app is installed.
     */
    public static boolean isFragmentMode(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Finishes the activity unless it is already gone. */
    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
