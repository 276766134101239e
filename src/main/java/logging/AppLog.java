package logging;

import java.util.Locale;

/**
 * The app's logging facade: static one-line logging under a common tag, and the factories of the
 * tagged loggers.
 */
public final class AppLog {

    private static final String TAG = "App";

    private AppLog() {
    }

    public static TaggedLogger tag(String tag) {
        return new TaggedLogger(tag);
    }

    public static TaggedLogger tagged(String tag) {
        return new TaggedLogger(tag);
    }

    public static TaggedLogger getLogger(String tag) {
        return new TaggedLogger(tag);
    }

    public static TaggedLogger create(String tag) {
        return new TaggedLogger(tag);
    }

    /**
     * Writes the message at debug level; with arguments it is a format string.
     */
    public static void log(String message, Object... args) {
        TaggedLogger.write(TAG, android.util.Log.DEBUG, format(message, args));
    }

    public static void debug(String message) {
        TaggedLogger.write(TAG, android.util.Log.DEBUG, message);
    }

    public static void debug(String tag, String message) {
        TaggedLogger.write(tag, android.util.Log.DEBUG, message);
    }

    /**
     * Writes the message at info level; with arguments it is a format string.
     */
    public static void info(String message, Object... args) {
        TaggedLogger.write(TAG, android.util.Log.INFO, format(message, args));
    }

    public static void error(String message) {
        TaggedLogger.write(TAG, android.util.Log.ERROR, message);
    }

    public static void e(String message) {
        error(message);
    }

    private static String format(String message, Object... args) {
        if (message == null || args == null || args.length == 0) {
            return message;
        }
        return String.format(Locale.US, message, args);
    }
}
