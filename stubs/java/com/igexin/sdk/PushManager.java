package com.igexin.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the push SDK's {@code PushManager} (com.igexin.sdk). The push service is outside
 * the app and is not rebuilt here: {@link #initialize} gives the install a client id of its own
 * (kept across restarts) and tells the app's {@link GTIntentService} of it, and
 * {@link #deliver} hands that service a pass-through message as a push would, and {@link #showNotification}
 * shows a notification message whose tap opens the intent it was sent with.
 */
public class PushManager {

    private static final String TAG = "PushManager";
    private static final String PREFS = "push_sdk";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String CHANNEL_ID = "push";
    private static final PushManager INSTANCE = new PushManager();

    private Context appContext;
    private String clientId;
    private Class<? extends GTIntentService> intentServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts push for this install: reads or makes its client id, then sends the process id and
     * the client id to the intent service (the registered one, else the one the manifest
     * declares).
     */
    public synchronized void initialize(Context context) {
        appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        if (intentServiceClass == null) {
            intentServiceClass = findDeclaredIntentService(appContext);
        }
        startIntentService(new Intent(GTIntentService.ACTION_SERVICE_PID)
                .putExtra(GTIntentService.EXTRA_PID, Process.myPid()));
        startIntentService(new Intent(GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }

    /**
     * Names the service that receives push events, instead of the one found in the manifest.
     */
    public synchronized void registerPushIntentService(Context context,
            Class<? extends GTIntentService> serviceClass) {
        appContext = context.getApplicationContext();
        intentServiceClass = serviceClass;
    }

    /**
     * The client id given by {@link #initialize}, or null before it.
     */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    /**
     * Hands a pass-through message to the intent service, as the push server would; the service
     * gets it in {@code onReceiveMessageData}.
     */
    public synchronized void deliver(Context context, byte[] payload) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        if (intentServiceClass == null) {
            intentServiceClass = findDeclaredIntentService(appContext);
        }
        String messageId = UUID.randomUUID().toString().replace("-", "");
        startIntentService(new Intent(GTIntentService.ACTION_MESSAGE_DATA)
                .putExtra(GTIntentService.EXTRA_TASK_ID, "task_" + messageId)
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, messageId)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
    }

    /**
     * Shows a notification message as the push service does for one sent with a click intent: the
     * notification goes up under the app's icon, the intent service hears of it, and a tap starts
     * the click intent (for this app, a link screen carrying the action to open).
     */
    public synchronized void showNotification(Context context, String title, String content, Intent click) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        if (intentServiceClass == null) {
            intentServiceClass = findDeclaredIntentService(appContext);
        }
        String messageId = UUID.randomUUID().toString().replace("-", "");
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        click.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent tap = PendingIntent.getActivity(appContext, messageId.hashCode(), click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(appContext.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
        manager.notify(messageId.hashCode(), notification);
        startIntentService(new Intent(GTIntentService.ACTION_NOTIFICATION_ARRIVED)
                .putExtra(GTIntentService.EXTRA_TASK_ID, "task_" + messageId)
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, messageId)
                .putExtra(GTIntentService.EXTRA_TITLE, title)
                .putExtra(GTIntentService.EXTRA_CONTENT, content));
    }

    private void startIntentService(Intent intent) {
        if (intentServiceClass == null) {
            Log.w(TAG, "no GTIntentService registered or declared; " + intent.getAction() + " dropped");
            return;
        }
        intent.setClass(appContext, intentServiceClass);
        appContext.startService(intent);
    }

    /**
     * The first service of the app's manifest that extends {@link GTIntentService}, or null.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends GTIntentService> findDeclaredIntentService(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) {
                return null;
            }
            for (ServiceInfo service : info.services) {
                Class<?> type;
                try {
                    type = Class.forName(service.name, false, context.getClassLoader());
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (GTIntentService.class.isAssignableFrom(type)) {
                    return (Class<? extends GTIntentService>) type;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "own package not found", e);
        }
        return null;
    }
}
