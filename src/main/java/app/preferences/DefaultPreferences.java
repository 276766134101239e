package app.preferences;

/**
 * "time|level|tag|message", with the level as one letter, for example "1700000000000|D|Net|ok".
 */
public class DefaultPreferences implements Preferences {

    private static final String LEVELS = "??VDIWEA";

    @Override
    public CharSequence flatten(long timeMillis, int logLevel, String tag, String message) {
        char level = logLevel >= 0 && logLevel < LEVELS.length() ? LEVELS.charAt(logLevel) : '?';
        return timeMillis + "|" + level + "|" + tag + "|" + message;
    }
}
