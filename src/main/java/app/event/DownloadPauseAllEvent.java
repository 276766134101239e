package app.event;

/**
 * Posted when the download-on-mobile-data switch changes; enabled means downloads may go on.
 */
public class DownloadPauseAllEvent {
    private final boolean enabled;

    public DownloadPauseAllEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
