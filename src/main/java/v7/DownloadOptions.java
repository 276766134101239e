package v7;

/**
 * Options of an update started from the settings: whether its progress shows in a notification
 * and whether the update is forced.
 */
public class DownloadOptions {

    private boolean showNotification;

    private boolean forceUpdate;

    public DownloadOptions setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadOptions setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
