package app.common;

import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.FileUtils;

/**
 * Folders the app writes its own media cache to, so settings can measure and clear them.
 */
public final class AppPaths {

    /**
     * The video cache folder; it lives next to the other caches so one clean-up reaches all of
     * them.
     */
    public static final String cachePath =
            FileUtils.getCacheDir(ContextUtils.getContext(), "video").getAbsolutePath();

    private AppPaths() {
    }
}
