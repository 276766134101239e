package updateconfig;

/**
 * Options of an update started from the home screen: whether the update prompt is shown and
 * whether the update is forced.
 */
public class ApkUpdateOptions {

    private boolean showDialog = true;

    private boolean forceUpdate;

    public ApkUpdateOptions setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public ApkUpdateOptions setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
