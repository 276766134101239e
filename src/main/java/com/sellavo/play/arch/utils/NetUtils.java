package com.sellavo.play.arch.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cz.msebera.android.httpclient.conn.ssl.AbstractVerifier;
import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;
import cz.msebera.android.httpclient.conn.ssl.X509HostnameVerifier;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import javax.net.ssl.SSLException;

/**
 * Network state of the device, host look-ups and the download speed shown while the app updates
 * itself.
 */
public class NetUtils {

    /**
     * Set once the user agreed to play videos on mobile data, so the question is asked once per
     * run of the app.
     */
    public static boolean videoPlayDialogTip;

    /**
     * Set once the "not on Wi-Fi" toast has been shown in this run of the app.
     */
    public static boolean videoPlayToastTip;

    private static long lastSpeedBytes;
    private static long lastSpeedTime;

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo(ContextUtils.getContext());
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = getActiveNetworkInfo(ContextUtils.getContext());
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Connected, but over mobile data or another metered kind of network: large downloads and
     * videos ask the user first.
     */
    public static boolean isAvailableButNoWifi() {
        return isConnected() && !isWifi();
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", "MOBILE" for another mobile kind, "ETHERNET", or "NONE"
     * when offline. Taken from the active network's subtype, which needs no phone permission.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return "ETHERNET";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "MOBILE";
        }
    }

    /**
     * The address the host name resolves to through the system resolver, or "" when it cannot
     * be resolved. Blocks on the look-up, so call it off the main thread.
     */
    public static String getCdnIP(String host) {
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The address of the url's host, or "" when the url has no host or it cannot be resolved.
     */
    public static String getInetAddressByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return getCdnIP(Uri.parse(url).getHost());
    }

    /**
     * The device's own IPv4 address: a public one when an interface has it, otherwise the first
     * non-loopback one (behind NAT the public address is not known to the device), "" when
     * offline.
     */
    public static String getWanIp() {
        String fallback = "";
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!(address instanceof Inet4Address) || address.isLoopbackAddress()
                            || address.isLinkLocalAddress()) {
                        continue;
                    }
                    if (!address.isSiteLocalAddress()) {
                        return address.getHostAddress();
                    }
                    if (fallback.isEmpty()) {
                        fallback = address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // No interface list (no network permission or none up): nothing to report.
        }
        return fallback;
    }

    /**
     * Speed since the previous call, from the bytes done so far, e.g. "1.5MB/s". Returns "" when
     * less than a second has passed, so callers keep showing the last value; a smaller byte
     * count than last time (a new download) starts the measuring again.
     */
    public static synchronized String getDownSpeed(long totalBytes) {
        long now = SystemClock.elapsedRealtime();
        if (lastSpeedTime == 0 || totalBytes < lastSpeedBytes) {
            lastSpeedTime = now;
            lastSpeedBytes = totalBytes;
            return "";
        }
        long elapsed = now - lastSpeedTime;
        if (elapsed < 1000) {
            return "";
        }
        long speed = (totalBytes - lastSpeedBytes) * 1000 / elapsed;
        lastSpeedTime = now;
        lastSpeedBytes = totalBytes;
        return StringUtils.formatByteSizeSpeed(speed);
    }

    /**
     * Hostname check for the download client: a host named in trustedHosts gets the strict check,
     * every other host gets the browser-compatible check.
     */
    public static X509HostnameVerifier getX509HostnameVerifier(final String[] trustedHosts) {
        return new AbstractVerifier() {
            @Override
            public void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
                for (String trusted : trustedHosts) {
                    if (trusted.equalsIgnoreCase(host)) {
                        verify(host, cns, subjectAlts, true);
                        return;
                    }
                }
                SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, cns, subjectAlts);
            }
        };
    }
}
