package cn.m4399.analy;

import android.app.Activity;

/**
 * Global settings
 */
public class SdkSettings {
    /**
     * Mutable process-wide values. Consumers that read one at construction, such as the event
     * queues, do not see later changes.
     */
    public static int checkInterval = 1000;

    public static int sessionTimeout = 5000;

    public static int logLevel = 2;

    public static int retryCount = 3;

    // Events held before a flush, unless the options or the remote config set another size.
    public static int flushBuffSize = 20;

    public static boolean debugEnabled = false;
    public static boolean trackingEnabled = false;
    public static boolean exceptionTrace = false;
    public static boolean autoTrackEnabled = true;
    public static boolean crashReportEnabled = false;
    public static boolean lifecycleEnabled = false;

    public static boolean heartbeatEnabled = false;

    public static Class<? extends Activity> mainActivity = null;

    public static boolean testMode = false;
}
