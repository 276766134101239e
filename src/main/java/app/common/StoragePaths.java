package app.common;

import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.FileUtils;

/**
 * The app's own folder on storage, removed as a whole when the user resets the app data.
 */
public final class StoragePaths {

    public static final String appDir =
            FileUtils.getDiskAppDir(ContextUtils.getContext()).getAbsolutePath();

    private StoragePaths() {
    }
}
