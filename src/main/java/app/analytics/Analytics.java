package app.analytics;

/**
 * Destination of finished log lines.
 */
public interface Analytics {

    void println(int logLevel, String tag, String message);
}
