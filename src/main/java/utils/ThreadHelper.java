package utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, where SDK callbacks are delivered.
 */
public final class ThreadHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadHelper() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
