/*
 * Hands out the app's default service implementations. Each create method builds a fresh object on
 * every call, so a caller that needs one shared instance must keep it itself. getTypeAdapters
 * instead forwards to the platform chosen by LogPlatform: an empty map off Android, and Bundle and
 * Intent converters on it.
 */
package app.logging;

import app.analytics.Analytics;
import app.analytics.DefaultAnalytics;
import app.backup.FileBackupPolicy;
import app.bundlekey.Converter;
import app.callbacks.DefaultTextCallback;
import app.callbacks.TextCallback;
import app.generic.DefaultStringCallback;
import app.generic.StringCallback;
import app.logfile.FileLogPolicy;
import app.logfile.LogPolicy;
import app.preferences.DefaultPreferences;
import app.preferences.Preferences;
import app.session.DefaultSession;
import app.session.Session;
import app.settings.DefaultSettings;
import app.settings.Settings;
import app.thread.DefaultThreadNameFormatter;
import app.thread.ThreadNameFormatter;
import cache.backup.BackupPolicy;
import cache.backup.LegacySizeCondition;
import callbacks.DefaultStringArrayCallback;
import callbacks.StringArrayCallback;
import filter.FileFilter;
import filter.RejectAllFileFilter;

import java.util.Map;

/**
 * Factory for the default implementations.
 */
public class ServiceFactory {

    /**
     * Returns the platform's built-in converters, keyed by the class they convert.
     *
     * @return a map of Converters.
     */
    public static Map<Class<?>, Converter<?>> getTypeAdapters() {
        // Returns the platform's map as it is; on Android that map is unmodifiable, so no entries
        // can be added through this result.
        return LogPlatform.getInstance().getTypeAdapters();
    }

    public static Preferences createPreferences() {
        return new DefaultPreferences();
    }

    public static BackupPolicy createMemoryCache() {
        // The size argument works out to 1024 * 1024 * 1024 / 1024 = 1,048,576, and it goes to the
        // size condition that the returned policy wraps.
        LegacySizeCondition sizeCondition = new LegacySizeCondition(1024L * 1024L * 1024L / 1024L);
        return new FileBackupPolicy(sizeCondition);
    }

    public static StringArrayCallback createAnalytics() {
        return new DefaultStringArrayCallback();
    }

    public static FileFilter createImageLoader() {
        return new RejectAllFileFilter();
    }

    public static LogPolicy createLogger() {
        // Every logger policy created here gets the same fixed "log" argument, so separate calls
        // do not get distinct names.
        return new FileLogPolicy("log");
    }

    public static Analytics createTracker() {
        return new DefaultAnalytics();
    }

    public static TextCallback createCrashReporter() {
        return new DefaultTextCallback();
    }

    public static Settings createSettings() {
        return new DefaultSettings();
    }

    public static ThreadNameFormatter createDatabase() {
        return new DefaultThreadNameFormatter();
    }

    public static Session createSession() {
        return new DefaultSession();
    }

    public static StringCallback createUpdater() {
        return new DefaultStringCallback();
    }

}
