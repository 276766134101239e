package app.util;

import android.app.Activity;

/**
 * Checks that the SDK has a live activity to work with.
 */
public final class EnvChecker {

    private EnvChecker() {
    }

    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
