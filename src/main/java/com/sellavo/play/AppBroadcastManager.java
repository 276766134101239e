/*
 * Registers app-wide broadcast receivers once, when the lazily created singleton is first
 * obtained, and turns system broadcasts into app events. Package add, remove and replace
 * broadcasts go to RxBus at once and, after a 500 ms debounce, are reposted along with a
 * PackageChangedEvent on EventBus. Connectivity changes go to NetworkStatusManager, and closing
 * system dialogs posts SystemDialogsClosedEvent.
 */
package com.sellavo.play;

import app.common.GameDownloadHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.sellavo.play.arch.utils.ContextUtils;
import com.m4399.download.utils.NetworkStatusManager;
import com.m4399.framework.rxbus.RxBus;

import events.PackageChangedEvent;

import events.SystemDialogsClosedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * apk 安装，网络变化, 系统广播等
 */
public class AppBroadcastManager {

    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed instance.
     */
    private static volatile AppBroadcastManager instance;
    /**
     * Non-null while a debounced dispatch is queued. dispatchPackageChange clears it so the next
     * broadcast schedules a new one.
     */
    private Runnable pendingRunnable;
    /**
     * Latest package intent seen. The delayed dispatch reads it, so later broadcasts in the same
     * window overwrite earlier ones.
     */
    private Intent pendingIntent = null;

    public static AppBroadcastManager getInstance() {
        if (instance == null) {
            synchronized (AppBroadcastManager.class) {
                if (instance == null) {
                    instance = new AppBroadcastManager();
                }
            }
        }
        return instance;
    }

    private AppBroadcastManager() {
        init();
    }

    private void registerPackageReceiver(Context context) {
        PackageChangeReceiver receiver = new PackageChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, and a filter without a data scheme would not
        // match them.
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }

    private void registerSystemDialogReceiver(Context context) {
        SystemDialogReceiver receiver = new SystemDialogReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(receiver, filter);
    }

    /**
     * Each call creates and registers new receiver instances on the context from ContextUtils.
     */
    public void init() {
        Context context = ContextUtils.getContext();
        registerPackageReceiver(context);
        registerNetworkReceiver(context);
        registerSystemDialogReceiver(context);
    }

    private class PackageChangeReceiver extends BroadcastReceiver {
        // Only the latest intent of a burst within 500 ms is dispatched
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every raw broadcast is posted immediately; only the two posts in
            // dispatchPackageChange are debounced.
            RxBus.get().post("tag.apk.changed", intent);
            pendingIntent = intent;
            // Example: ADDED at 0 ms and REPLACED at 200 ms schedule one run at 500 ms that
            // reports only REPLACED. The handler uses the looper of the delivering thread, which
            // is the main thread for receivers registered without a handler.
            if (pendingRunnable == null) {
                pendingRunnable = this::dispatchPackageChange;
                new Handler(Looper.myLooper()).postDelayed(pendingRunnable, 500);
            }
        }

        private void dispatchPackageChange() {
            String packageName = GameDownloadHelper.getIntentData(pendingIntent);
            RxBus.get().post("tag.package.changed", pendingIntent);
            EventBus.getDefault().post(new PackageChangedEvent(pendingIntent.getAction(), packageName));
            pendingRunnable = null;
        }
    }

    public void registerNetworkReceiver(Context context) {
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkStatusManager.onNetworkChanged();
        }
    }

    private class SystemDialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            EventBus.getDefault().post(new SystemDialogsClosedEvent());
        }
    }

    public void release() {

    }
}
