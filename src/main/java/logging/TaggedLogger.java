/*
 * Every printing method ends in the static write, which maps the platform level constant to the
 * matching XLog call. log and print are aliases of debug, and w is an alias of warn.
 */
package logging;

import com.elvishew.xlog.XLog;

/**
 * The one logger behind all the logger types of this package. Lines go to XLog under the tag;
 * before XLog is set up (early start-up, plain unit tests) they go to the platform log.
 */
public final class TaggedLogger implements Logging.Logger, Logging.WebViewLogger, LogFacade.Logger, Log.Logger {

    private final String tag;

    TaggedLogger(String tag) {
        // A null tag is stored as an empty string, so getTag never returns null.
        this.tag = tag == null ? "" : tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void log(String message) {
        debug(message);
    }

    @Override
    public void print(String message) {
        debug(message);
    }

    @Override
    public void debug(String message) {
        write(android.util.Log.DEBUG, message);
    }

    @Override
    public void info(String message) {
        write(android.util.Log.INFO, message);
    }

    @Override
    public void warn(String message) {
        write(android.util.Log.WARN, message);
    }

    @Override
    public void w(String message) {
        warn(message);
    }

    void write(int level, String message) {
        write(tag, level, message);
    }

    static void write(String tag, int level, String message) {
        // String.valueOf turns a null message into the text "null" instead of failing later.
        String text = String.valueOf(message);
        try {
            com.elvishew.xlog.Logger.Builder builder = XLog.tag(tag);
            // DEBUG and any level not listed here go to d.
            switch (level) {
                case android.util.Log.ERROR:
                    builder.e(text);
                    break;
                case android.util.Log.WARN:
                    builder.w(text);
                    break;
                case android.util.Log.INFO:
                    builder.i(text);
                    break;
                default:
                    builder.d(text);
                    break;
            }
        } catch (IllegalStateException notInitialized) {
            // The fallback keeps the same tag and level constant, so the line keeps its level in
            // the platform log.
            android.util.Log.println(level, tag, text);
        }
    }
}
