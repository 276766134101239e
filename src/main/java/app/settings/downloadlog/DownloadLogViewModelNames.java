package app.settings.downloadlog;

/**
 * Provides the class name of the download log ViewModel.
 */
public final class DownloadLogViewModelNames {
    /**
     * Gets the fully qualified name of the download log ViewModel class.
     *
     * @return the fully qualified class name of the ViewModel.
     */
    public static String viewModelClassName() {
        // Kept as a literal string, so renaming or moving the class won't update it.
        return "com.sellavo.play.ui.settings.download.log.DownloadLogViewModel";
    }
}
