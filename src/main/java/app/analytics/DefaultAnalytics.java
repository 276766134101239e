package app.analytics;

import android.util.Log;

/**
 * Prints to logcat, splitting messages longer than one logcat entry holds.
 */
public class DefaultAnalytics implements Analytics {

    /**
     * Logcat truncates entries at about 4 KB, so longer messages go out in chunks.
     */
    static final int MAX_CHUNK = 4000;

    @Override
    public void println(int logLevel, String tag, String message) {
        int length = message.length();
        for (int start = 0; start < length; start += MAX_CHUNK) {
            Log.println(logLevel, tag, message.substring(start, Math.min(length, start + MAX_CHUNK)));
        }
        if (length == 0) {
            Log.println(logLevel, tag, message);
        }
    }
}
