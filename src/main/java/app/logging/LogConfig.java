package app.logging;

/**
 * lineSeparator is read once, when this class initializes, from the detected logger; the field
 * stays public and writable.
 */
public class LogConfig {

    /**
     * Default lineSeparator from the system.
     */
    public static String lineSeparator = LogPlatform.getInstance().lineSeparator();

}
