/*
 * Returns the fully qualified DownloadViewModel class name as a constant string.
 */
package ui.mygame.download;

public final class DownloadViewModelNameProvider {
    public static String getViewModelName() {
        return "com.sellavo.play.ui.mygame.download.DownloadViewModel";
    }
}
