package common;

import java.io.File;

/**
 * Where the app's log files are: the folder is set at start-up (in the app's external files
 * folder, else its cache), one file a day in it.
 */
public final class LogFiles {

    /**
     * The log folder, ending with a slash; null until the app has set it.
     */
    public static String logDir;

    private LogFiles() {
    }

    /**
     * Makes the log folder if it is missing, so the file printer and the log upload find it.
     */
    public static void prepare() {
        if (logDir == null) {
            return;
        }
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
