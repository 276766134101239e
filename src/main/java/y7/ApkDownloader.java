/*
 * Starts an update download from the settings. The setters pass the URL, file name, version, size,
 * description and MD5 into the AppUpdateTask, while the DownloadOptions stay here until start().
 * start() copies the force and notification flags into the task's config and hands the task a
 * listener. That is a NotificationListener when a notification is wanted, otherwise a plain
 * InstallListener. Both open the installer when the file is complete, and cancel() stops the task
 * and clears the notification.
 */
package y7;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.sellavo.play.R;

import java.io.File;

import app.install.FileProviderConfig;
import app.install.PackageUtils;
import updateconfig.UpdateConfig;
import updatelistener.DownloadListener;
import updatetask.AppUpdateTask;
import v7.DownloadOptions;

/**
 * Starts the self-update from the settings: the download runs in the shared
 * {@link AppUpdateTask}, shows its progress in a notification when asked to, and opens the
 * installer once the file is complete.
 */
public final class ApkDownloader {

    /**
     * This id names both the channel created on Android O and later and the channel the builder
     * posts to, so the two must match.
     */
    private static final String CHANNEL_ID = "app_update";

    /**
     * With one fixed id, each progress update replaces the same notification, and cancel() and
     * onComplete() remove it.
     */
    private static final int NOTIFICATION_ID = 0x5550;

    private final Context context;

    private final AppUpdateTask task;

    /**
     * A fresh DownloadOptions has both flags false, so an update started without setOptions shows
     * no notification and is not forced.
     */
    private DownloadOptions options = new DownloadOptions();

    private ApkDownloader(Context context) {
        // The application context is kept, so neither the downloader nor its listeners hold on to
        // an activity.
        this.context = context.getApplicationContext();
        this.task = AppUpdateTask.getInstance(context);
    }

    public static ApkDownloader with(Context context) {
        return new ApkDownloader(context);
    }

    public ApkDownloader setFileName(String fileName) {
        task.setFileName(fileName);
        return this;
    }

    public ApkDownloader setApkUrl(String url) {
        task.setUrl(url);
        return this;
    }

    public ApkDownloader setOptions(DownloadOptions options) {
        this.options = options;
        return this;
    }

    public ApkDownloader setVersionName(String versionName) {
        task.setVersionName(versionName);
        return this;
    }

    public ApkDownloader setApkSize(String size) {
        task.setSize(size);
        return this;
    }

    public ApkDownloader setUpdateInfo(String description) {
        task.setDescription(description);
        return this;
    }

    public ApkDownloader setApkMd5(String md5) {
        task.setMd5(md5);
        return this;
    }

    public void start() {
        UpdateConfig config = task.getConfig();
        // The flags are copied into the config here, so a setOptions call after start() does not
        // change the config of that run.
        config.setForceUpdate(options.isForceUpdate());
        config.setShowNotification(options.isShowNotification());
        // The listener is chosen once, when the download starts.
        task.start(options.isShowNotification() ? new NotificationListener(context) : new InstallListener(context));
    }

    /** Stops the update download and removes its notification. */
    public void cancel() {
        task.cancel();
        // Cancelling an id with no notification showing does nothing, so this is fine when no
        // notification was requested.
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }

    /**
     * Opens the installer for the finished file.
     */
    private static class InstallListener implements DownloadListener {

        /**
         * This field is package-private so that NotificationListener can read it for its strings.
         */
        final Context context;

        InstallListener(Context context) {
            this.context = context;
        }

        /**
         * Without a notification, progress goes unshown; the user sees nothing until the installer
         * opens.
         */
        @Override
        public void onProgress(long total, int progress) {
        }

        @Override
        public void onComplete(File file) {
            // The finished file is handed to the installer together with the FileProvider
            // authority from FileProviderConfig.
            PackageUtils.installApk(context, FileProviderConfig.authority, file);
        }

        /**
         * Failures are dropped in this mode, with nothing shown to the user.
         */
        @Override
        public void onError(Exception e) {
        }
    }

    /**
     * Shows the download in a progress notification, then opens the installer.
     */
    private static final class NotificationListener extends InstallListener {

        private final NotificationCompat.Builder builder;

        NotificationListener(Context context) {
            super(context);
            // Notification channels exist only from Android O. Creating one whose id already
            // exists only updates it, so building a listener for each start() is fine.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.update_downloading), NotificationManager.IMPORTANCE_LOW));
            }
            // setOnlyAlertOnce keeps the many progress updates from alerting again. setOngoing
            // keeps the notification from being swiped away while the download runs.
            builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.push_small)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(context.getString(R.string.update_downloading))
                    .setOnlyAlertOnce(true)
                    .setOngoing(true);
        }

        @Override
        public void onProgress(long total, int progress) {
            // progress is a percentage drawn against a maximum of 100. For example, progress 42
            // fills 42/100 of the bar, and the text ends in " 42%"; total is not used.
            builder.setProgress(100, progress, false).setContentText(
                    context.getString(R.string.update_downloading) + " " + progress + "%");
            notifyProgress();
        }

        @Override
        public void onComplete(File file) {
            // The progress notification is removed before the installer opens.
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
            super.onComplete(file);
        }

        @Override
        public void onError(Exception e) {
            // A 0/0 progress removes the bar, and turning off ongoing lets the user dismiss the
            // failure notice.
            builder.setProgress(0, 0, false).setOngoing(false)
                    .setContentText(context.getString(R.string.update_download_failed));
            notifyProgress();
        }

        @SuppressWarnings("MissingPermission")
        private void notifyProgress() {
            // Without the notification permission the download still runs, just unseen.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                // Posting under the same id replaces the previous state instead of adding a new
                // notification.
                NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
            }
        }
    }
}
