package com.sellavo.play.arch.network;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.m4399.download.utils.NetworkStatusManager;
import com.sellavo.play.arch.utils.NetUtils;

/**
 * Watches every activity's resume. Connectivity broadcasts are not delivered while the app is
 * in the background, so a network that changed meanwhile is reported to the download manager's
 * network state when the user comes back.
 */
public final class NetworkHelper implements DefaultLifecycleObserver {

    private static final NetworkHelper INSTANCE = new NetworkHelper();

    /**
     * Last state seen: -1 unknown, 0 offline, 1 mobile, 2 Wi-Fi.
     */
    private int lastState = -1;

    private NetworkHelper() {
    }

    public static NetworkHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        int state = !NetUtils.isConnected() ? 0 : NetUtils.isWifi() ? 2 : 1;
        // The first resume only records the state; later ones report real changes.
        if (lastState != -1 && state != lastState) {
            NetworkStatusManager.onNetworkChanged();
        }
        lastState = state;
    }
}
