package app.log;

import android.util.Log;

import com.hjq.toast.ToastUtils;

import logging.Logger;

/**
 * Static log calls of the network and download code, under the tag "app" unless one is given.
 */
public final class LogUtils {

    private static final String DEFAULT_TAG = "app";

    private LogUtils() {
    }

    public static void log(String message) {
        log(DEFAULT_TAG, message);
    }

    public static void log(String tag, String message) {
        Logger.tag(tag).log(message);
    }

    public static void logError(Throwable throwable) {
        Logger.tag(DEFAULT_TAG).warn(Log.getStackTraceString(throwable));
    }

    /**
     * A message meant for the user: shown as a toast and written to the log.
     */
    public static void show(String message) {
        ToastUtils.show(message);
        log(message);
    }
}
