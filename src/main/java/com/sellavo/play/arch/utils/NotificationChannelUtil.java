package com.sellavo.play.arch.utils;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import com.sellavo.play.R;

/**
 * Creates the notification channels the app posts to. From Android 8 a notification on a
 * channel that does not exist is dropped, so this runs before any download starts.
 */
public class NotificationChannelUtil {

    /**
     * Channel of the download progress notifications (DownloadNotifier).
     */
    public static final String DOWNLOAD_CHANNEL_ID = "KipoDownloadChannel";

    /**
     * Creating a channel that exists only updates its name, so calling this on every start is
     * safe. Below Android 8 there are no channels and nothing happens.
     */
    public static void createNotificationChannel() {
        // Low importance: progress is updated every second and must neither sound nor pop up.
        NotificationChannelCompat channel = new NotificationChannelCompat.Builder(
                DOWNLOAD_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(ResUtils.getStringApp(R.string.downloading))
                .setShowBadge(false)
                .build();
        NotificationManagerCompat.from(ContextUtils.getContext()).createNotificationChannel(channel);
    }
}
