package app.log;

/**
 * Destination of a finished log line.
 */
public interface LogPrinter {

    void println(int priority, String tag, String msg);
}
