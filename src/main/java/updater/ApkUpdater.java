package updater;

import android.content.Context;

import com.sellavo.play.update.dialog.UpdateDialog;

import app.dialog.BaseFragment;
import updateconfig.ApkUpdateOptions;
import updateconfig.UpdateConfig;
import updatetask.AppUpdateTask;

/**
 * Sets up the self-update the home screen offers: the file and what is known about it go to the
 * shared {@link AppUpdateTask}, then the update either downloads quietly or is offered in the
 * update prompt.
 */
public final class ApkUpdater {

    private static volatile ApkUpdater instance;

    private final AppUpdateTask task;

    private ApkUpdateOptions options = new ApkUpdateOptions();

    private ApkUpdater(Context context) {
        task = AppUpdateTask.getInstance(context);
    }

    public static ApkUpdater getInstance(Context context) {
        if (instance == null) {
            synchronized (ApkUpdater.class) {
                if (instance == null) {
                    instance = new ApkUpdater(context);
                }
            }
        }
        return instance;
    }

    public ApkUpdater setFileName(String fileName) {
        task.setFileName(fileName);
        return this;
    }

    public ApkUpdater setMd5(String md5) {
        task.setMd5(md5);
        return this;
    }

    public ApkUpdater setUrl(String url) {
        task.setUrl(url);
        return this;
    }

    public ApkUpdater setVersion(String versionName) {
        task.setVersionName(versionName);
        return this;
    }

    public ApkUpdater setSize(String size) {
        task.setSize(size);
        return this;
    }

    public ApkUpdater setDescription(String description) {
        task.setDescription(description);
        return this;
    }

    public ApkUpdater setListener(ApkUpdateOptions options) {
        this.options = options;
        return this;
    }

    public boolean isDownloaded() {
        return task.isDownloaded();
    }

    /** Downloads in the background; whoever registers on the task later sees the progress. */
    public void start() {
        applyOptions();
        task.start(task.getConfig().getListener());
    }

    /**
     * The update prompt for the configured update, or null when the options ask for no prompt.
     */
    public BaseFragment buildDialog() {
        applyOptions();
        if (!options.isShowDialog()) {
            return null;
        }
        return new UpdateDialog();
    }

    private void applyOptions() {
        UpdateConfig config = task.getConfig();
        config.setShowDialog(options.isShowDialog());
        config.setForceUpdate(options.isForceUpdate());
    }
}
