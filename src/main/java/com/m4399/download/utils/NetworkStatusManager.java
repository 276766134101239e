/*
 * Reports connectivity from ConnectivityManager (available, Wi-Fi), probes reachability by TCP
 * connect, and broadcasts changes. One NetworkStats instance is cached and refreshed with the
 * current NetworkInfo on every getCurrentNetwork call. onNetworkChanged records whether the
 * previous network was mobile, refreshes the stats, then emits the shared instance through a
 * BehaviorSubject.
 */
package com.m4399.download.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.StrictMode;

import com.m4399.framework.BaseApplication;

import java.net.Socket;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * @ 1、判断网络是否可用
 * @ 2、判断网络是否是Wifi
 *
 */
public class NetworkStatusManager {
    /**
     * Only assigned here when the cached stats report a mobile network; this class never sets it
     * back to false.
     */
    public static boolean preNetIsMobile = false;

    private static NetworkStats mCurrentNetwork;
    private static final NetworkTestHost mFirstHost = new NetworkTestHost("www.baidu.com", 80);
    private static final NetworkTestHost mSecondHost = new NetworkTestHost("www.fallback-host.example", 80);

    /**
     * Connect timeout in milliseconds per host, so a failed probe of both hosts can take about two
     * seconds.
     */
    private static final int mConnectTimeout = 1000;
    private static final BehaviorSubject<NetworkStats> mNetworkBehavior = BehaviorSubject.create();

    public static boolean checkIsAvailable(){
        return getCurrentNetwork().networkAvailable();
    }

    public static boolean checkIsWifi(){
        return getCurrentNetwork().checkIsWifi();
    }

    /**
     * Blocking network I/O, serialized by synchronized; the second host is tried only when the
     * first fails.
     */
    public static synchronized boolean checkReachable() {
        setThreadPolicy();
        boolean reachable = checkReachable(mFirstHost);
        if(!reachable){
            reachable = checkReachable(mSecondHost);
        }
        return reachable;
    }

    public static NetworkStats getCurrentNetwork() {
        NetworkInfo info = getNetworkInfo();
        // Later calls update the same object, so references already handed to subscribers see the
        // new state.
        if(mCurrentNetwork == null){
            mCurrentNetwork = new NetworkStats(info);
            setPreNetIsMobile();
        }else{
            mCurrentNetwork.setNetworkInfo(info);
        }
        return mCurrentNetwork;
    }

    private static NetworkInfo getNetworkInfo() {
        BaseApplication context = BaseApplication.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no service or no active network; NetworkStats then receives null.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static void onNetworkChanged() {
        // Order matters: setPreNetIsMobile must read the old stats before getCurrentNetwork
        // overwrites them.
        setPreNetIsMobile();
        getCurrentNetwork();
        mNetworkBehavior.onNext(mCurrentNetwork);
    }

    private static void setPreNetIsMobile() {
        if(mCurrentNetwork != null && mCurrentNetwork.networkMobile()){
            preNetIsMobile = mCurrentNetwork.networkMobile();
        }
    }

    private static void setThreadPolicy() {
        // On the main thread only, the thread policy is set to permitAll so the socket connect is
        // allowed. The VM policy is replaced by an empty one, and both policies stay in effect
        // afterwards.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    private static boolean checkReachable(NetworkTestHost host) {
        boolean isRecieveResponse = false;
        Socket exitSocket = null;
        if(host != null){
            try {
                exitSocket = new Socket();
                // A connect within the timeout counts as reachable; any exception, such as a
                // timeout or an unresolved host, counts as unreachable; a null host gives false.
                exitSocket.connect(host.Address(), mConnectTimeout);
                isRecieveResponse = true;
            } catch (Exception e) {
                isRecieveResponse = false;
            } finally {
                try {
                    if(exitSocket != null)
                        exitSocket.close();
                } catch (Exception e) {
                    // nothing to do here.
                }
            }
        }
        return isRecieveResponse;
    }

    public static Observable<NetworkStats> asObservable() {
        // New subscribers get the last emitted stats at once; nothing is emitted before the first
        // onNetworkChanged.
        return mNetworkBehavior.asObservable();
    }
}
