package com.m4399.download.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of the active network as the download manager sees it: none, Wi-Fi or mobile data.
 */
public class NetworkStats {

    private NetworkInfo mNetworkInfo;

    public NetworkStats(NetworkInfo networkInfo) {
        this.mNetworkInfo = networkInfo;
    }

    public void setNetworkInfo(NetworkInfo networkInfo) {
        this.mNetworkInfo = networkInfo;
    }

    public boolean networkAvailable() {
        return mNetworkInfo != null && mNetworkInfo.isConnected();
    }

    public boolean checkIsWifi() {
        return networkAvailable() && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isWifi() {
        return checkIsWifi();
    }

    public boolean networkMobile() {
        return networkAvailable() && mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
