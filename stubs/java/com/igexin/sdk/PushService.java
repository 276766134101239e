package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the push SDK's {@code PushService} (com.igexin.sdk), the service that holds the
 * push connection. There is no push server here, so it keeps no connection: it only lets the
 * app's subclass be declared and started.
 */
public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Nothing runs in it, so the system may drop it and need not restart it.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
