package updateconfig;

import updatelistener.DownloadListener;

/**
 * How the current self-update runs: whether it is forced, whether a prompt or a notification
 * shows it, and the one listener its progress goes to.
 */
public class UpdateConfig {

    private boolean forceUpdate;

    private boolean showDialog;

    private boolean showNotification;

    private volatile DownloadListener listener;

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    /**
     * Makes the listener the one progress goes to; null leaves the download running unobserved.
     */
    public void register(DownloadListener listener) {
        this.listener = listener;
    }

    public DownloadListener getListener() {
        return listener;
    }
}
