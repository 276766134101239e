package common;

import android.os.Process;
import android.os.SystemClock;

import com.elvishew.xlog.XLog;

/**
 * Measures the cold start: the time from the process start to the main screen, written to the
 * log once per process.
 */
public final class StartupTracker {

    private static final StartupTracker INSTANCE = new StartupTracker();

    private boolean tracked;

    private StartupTracker() {
    }

    public static StartupTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Called when the main screen is created; later calls (the screen recreated) are ignored.
     */
    public synchronized void track() {
        if (tracked) {
            return;
        }
        tracked = true;
        long elapsed = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        XLog.tag("Startup").i("main screen after " + elapsed + " ms");
    }
}
