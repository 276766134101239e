package app.util;

/**
 * Log calls of the login SDK. Lines are written only after {@link #init()}, so the SDK stays
 * quiet until it is set up.
 */
public final class Logger {

    private static volatile boolean enabled;

    private Logger() {
    }

    public static void init() {
        enabled = true;
    }

    public static void log(String tag, String message) {
        if (enabled) {
            logging.Logger.tag(tag).debug(message);
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            logging.Logger.tag(tag).info(message);
        }
    }

    public static void error(String tag, String message) {
        if (enabled) {
            logging.Logger.tag(tag).warn(message);
        }
    }
}
