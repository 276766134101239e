package logformat;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.flattener.Flattener2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns one log entry into the line written to the log file:
 * "yyyy-MM-dd HH:mm:ss.SSS L/tag: message", L being the level's short name (D, I, W, E...).
 */
public class LogFilter implements Flattener2 {

    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own.
     */
    private final ThreadLocal<SimpleDateFormat> timeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        }
    };

    @Override
    public CharSequence flatten(long timeMillis, int logLevel, String tag, String message) {
        return timeFormat.get().format(new Date(timeMillis))
                + ' ' + LogLevel.getShortLevelName(logLevel)
                + '/' + tag
                + ": " + message;
    }
}
