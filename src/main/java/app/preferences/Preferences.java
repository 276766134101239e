package app.preferences;

/**
 * Turns the parts of a log line into the text written out.
 */
public interface Preferences {

    CharSequence flatten(long timeMillis, int logLevel, String tag, String message);
}
