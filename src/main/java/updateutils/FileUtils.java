package updateutils;

import java.io.File;

/**
 * File helpers of the self-update.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The file of that name in the directory; the directory is created if it is missing, the file
     * itself is not.
     */
    public static File createFile(String dir, String name) {
        File directory = new File(dir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, name);
    }
}
