package app.logfile;

/**
 * Names the log file a line goes to.
 */
public interface LogPolicy {

    /**
     * Whether the name depends on the line, so the file may change between lines.
     */
    boolean isFileNameChangeable();

    String generateFileName(int logLevel, long timestamp);
}
