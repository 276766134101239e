/*
 * Shows one ongoing download-progress notification per download and removes it when asked.
 * updateNotification is called on progress changes: it looks up or creates a per-download record
 * in a map keyed by the model id, then refreshes the custom layout's speed, remaining time and
 * progress bar at most once a second. scheduleNotification removes one record and its notification
 * half a second later on the main thread, while release drops every notification, the map and the
 * singleton itself, after which getInstance builds a fresh notifier. The map is shared across
 * threads and its reads and writes in the update and cancel paths lock on the map object.
 */
package com.sellavo.play;

import app.common.AppPackageUtils;
import app.common.AutoDownloadSettings;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.router.SchemeActivity;
import com.m4399.download.DownloadModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.install.NotificationUtils;

public class DownloadNotifier {

    /**
     * Volatile so the double-checked locking in getInstance does not hand out a partly built
     * notifier; release sets it back to null.
     */
    private static volatile DownloadNotifier instance;

    /**
     * Each new download record takes the next id, so downloads get 3333, 3334 and so on; a fresh
     * notifier after release starts again at 3333.
     */
    private final AtomicInteger idGenerator = new AtomicInteger(3333);

    /**
     * Set to null by release, which updateNotification treats as a reason to do nothing and
     * cancelNotification treats as a reason to cancel everything.
     */
    private volatile Map<Long, DownloadNotification> activeNotifications;

    /**
     * Application context taken once at construction; the cancel helpers use it, while building
     * and posting call ContextUtils.getContext again.
     */
    private Context context;

    private DownloadNotifier() {
        context = ContextUtils.getContext();
        activeNotifications = new HashMap<>();
    }

    /**
     * The unlocked check avoids taking the class lock once an instance exists, and the second
     * check inside the lock stops two racing threads from both constructing one.
     */
    public static DownloadNotifier getInstance() {
        if (instance == null) {
            synchronized (DownloadNotifier.class) {
                if (instance == null) {
                    instance = new DownloadNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * Per-download state kept across progress updates, so each refresh only changes the views and
     * posts again under the same id, replacing the earlier notification instead of adding another.
     */
    private class DownloadNotification {

        public DownloadModel model;

        public int notificationId;

        public RemoteViews remoteViews;

        public NotificationCompat.Builder builder;

        /**
         * Starts at 0, so the first progress update for a download always passes the one-second
         * throttle.
         */
        public long lastUpdateTime;

        public DownloadNotification(DownloadModel model) {
            this.model = model;
        }

    }

    /**
     * The id doubles as the PendingIntent request code so each download keeps its own pending
     * intent, and FLAG_UPDATE_CURRENT lets a later intent's extras replace an earlier one's for
     * that code. setOngoing keeps the user from swiping the notification away, so it stays until
     * cancelled here.
     */
    private NotificationCompat.Builder buildNotification(RemoteViews remoteViews, int id, Intent intent) {
        Context context = ContextUtils.getContext();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "KipoDownloadChannel");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setSmallIcon(R.mipmap.push_small)
               .setLargeIcon(BitmapFactory.decodeResource(ContextUtils.getContext().getResources(), R.mipmap.logo))
               .setCustomContentView(remoteViews)
               .setPriority(NotificationCompat.PRIORITY_HIGH)
               .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
               .setContentIntent(pendingIntent)
               .setOngoing(true);
        return builder;
    }

    public void updateNotification(final DownloadModel downloadModel) {
        // Skips all work when the app's notifications are off in the system or the
        // download-notification setting is off; model id 0 and the released state with a null map
        // are also ignored below.
        if (!AppPackageUtils.isNotificationEnabled()) {
            return;
        }
        boolean created = AutoDownloadSettings.isDownloadNotifyEnabled();
        if (!created) {
            return;
        }
        long modelId = downloadModel.getId();
        Map<Long, DownloadNotification> notifications = activeNotifications;
        if (modelId == 0 || notifications == null) {
            return;
        }
        DownloadNotification downloadNotification = null;
        synchronized (notifications) {
            downloadNotification = notifications.get(modelId);
        }
        // The record is built outside the lock and the map is checked again before inserting, so
        // if another thread added one for the same id in between, that record is kept and this one
        // dropped, leaving one notification per download; the dropped record has already used up
        // an id.
        if (downloadNotification == null) {
            downloadNotification = new DownloadNotification(downloadModel);
            downloadNotification.notificationId = idGenerator.getAndIncrement();
            Intent intent = new Intent(ContextUtils.getContext(), SchemeActivity.class);
            intent.putExtra("notify_message_accept", "sellavo://my_game?position=1");
            downloadNotification.remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification);
            // The title is set only when the record is created, as the downloading label followed
            // by the app name.
            downloadNotification.remoteViews.setTextViewText(R.id.title, ResUtils.getString(R.string.downloading) + downloadModel.getAppName());
            downloadNotification.builder = buildNotification(downloadNotification.remoteViews, downloadNotification.notificationId, intent);
            synchronized (notifications) {
                DownloadNotification existing = notifications.get(modelId);
                if (existing == null) {
                    notifications.put(modelId, downloadNotification);
                } else {
                    downloadNotification = existing;
                }
            }
        }
        // A refresh posts only if more than 1000 ms have passed since the last post: with updates
        // arriving 400 ms and 1200 ms after a post, only the second one is shown.
        long current = System.currentTimeMillis();
        // 每1000ms最多刷新一次
        if (current - downloadNotification.lastUpdateTime > 1000) {
            downloadNotification.lastUpdateTime = current;
            downloadNotification.remoteViews.setTextViewText(R.id.net_speed, downloadModel.getDownloadSpeed());
            String remainTime = "";
            // Remaining time is shown only when it is above 0 and below 999999; otherwise the
            // field is blanked so text from an earlier refresh does not linger.
            if (downloadModel.getDownloadRemainingTime() < 999999L && downloadModel.getDownloadRemainingTime() > 0) {
                remainTime = ResUtils.getString(R.string.remain) + TimeUtils.formatTime(downloadModel.getDownloadRemainingTime());
            }
            downloadNotification.remoteViews.setTextViewText(R.id.time, remainTime);
            // The bar runs from 0 to 1000, so progress is given in thousandths: 42.5% arrives as
            // 425.
            downloadNotification.remoteViews.setProgressBar(R.id.progress_bar, 1000, downloadModel.getThousandProgressNumber(), false);
            NotificationManagerCompat.from(ContextUtils.getContext())
                .notify(downloadNotification.notificationId, downloadNotification.builder.build());
        }
    }

    private void cancelById(int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    private void cancelAll() {
        NotificationManagerCompat.from(context).cancelAll();
    }

    /**
     * With the map already released, falls back to cancelling every notification the app has
     * posted. Removing the record means a later update for the same download creates a new record
     * with a new id.
     */
    private void cancelNotification(long modelId) {
        if (activeNotifications == null) {
            cancelAll();
            return;
        }
        synchronized (activeNotifications) {
            // The field is read again inside the lock because release may have set it to null
            // after the first check.
            if (activeNotifications == null) {
                cancelAll();
                return;
            }
            DownloadNotification downloadNotification = activeNotifications.get(modelId);
            if (downloadNotification != null) {
                cancelById(downloadNotification.notificationId);
                activeNotifications.remove(modelId);
            }
        }
    }

    /**
     * 释放全部通知
     */
    public void release() {
        // After NotificationUtils clears notifications, each tracked id is cancelled and the map
        // emptied. Nulling the map makes later calls on this object return early, and nulling
        // instance makes the next getInstance build a new notifier with an empty map and ids from
        // 3333.
        NotificationUtils.cancelAllNotifications();
        if (activeNotifications == null) {
            return;
        }
        for (DownloadNotification downloadNotification : activeNotifications.values()) {
            cancelById(downloadNotification.notificationId);
        }
        activeNotifications.clear();
        activeNotifications = null;
        instance = null;
    }

    /**
     * Ignores id 0 as updateNotification does; otherwise a main-looper Handler runs
     * cancelNotification for this id after 500 ms, so the cancel happens on the main thread
     * whichever thread called this.
     */
    public void scheduleNotification(final DownloadModel info) {
        final long id = info.getId();
        if (id == 0) {
            return;
        }
        //延迟取消
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelNotification(id);
            }
        }, 500);
    }

}
