package root;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Installs downloaded APKs without the system prompt on rooted devices, through the package
 * manager run as root.
 */
public final class RootInstallHelper {

    /** Result of an install that succeeded. */
    public static final int RESULT_SUCCESS = 0;

    /** Failures are reported above 100: 100 plus the exit code, or 101 when su could not run. */
    private static final int RESULT_FAILED_BASE = 100;

    private static final String[] SU_DIRS = {
            "/system/bin/", "/system/xbin/", "/sbin/", "/system/sbin/", "/vendor/bin/", "/su/bin/"
    };

    private static final RootInstallHelper INSTANCE = new RootInstallHelper();

    private RootInstallHelper() {
    }

    public static RootInstallHelper getInstance() {
        return INSTANCE;
    }

    /** Whether an su binary is present in one of the usual places. */
    public boolean isRoot() {
        for (String dir : SU_DIRS) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * An install of the APK at path; location "in" installs to internal storage, "ex" to external
     * storage, anything else lets the system choose.
     */
    public Command install(String path, String location) {
        return new Command(path, location);
    }

    /**
     * One root install, run by {@link #execute()} on the calling thread.
     */
    public static final class Command {

        private final String path;

        private final String location;

        Command(String path, String location) {
            this.path = path;
            this.location = location;
        }

        /**
         * Runs the install and waits for it: {@link #RESULT_SUCCESS}, or a value above 100 on
         * failure.
         */
        public int execute() {
            StringBuilder command = new StringBuilder("pm install -r");
            if ("in".equals(location)) {
                command.append(" -f");
            } else if ("ex".equals(location)) {
                command.append(" -s");
            }
            // Single quotes keep the path one argument; a quote inside it is closed and escaped.
            command.append(" '").append(path.replace("'", "'\\''")).append('\'');
            try {
                Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", command.toString()});
                StringBuilder output = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line);
                    }
                }
                int exit = process.waitFor();
                // pm prints "Success" only when the package was installed.
                if (exit == 0 && output.toString().contains("Success")) {
                    return RESULT_SUCCESS;
                }
                return RESULT_FAILED_BASE + Math.max(exit, 1);
            } catch (Exception e) {
                return RESULT_FAILED_BASE + 1;
            }
        }
    }
}
