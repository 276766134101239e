package com.sellavo.play.arch.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;

/**
 * Facts about the device and this app's installed version, for request headers, layout sizes
 * and the web pages' bridge. Identifiers that need a permission the user has not granted come
 * back as "".
 */
public class PhoneUtils {

    private static Context context() {
        return ContextUtils.getContext();
    }

    /**
     * Width of the app's window area in pixels.
     */
    public static int getDeviceWidth() {
        return context().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the app's window area in pixels, without the system bars the display reserves.
     */
    public static int getDeviceHeight() {
        return context().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Full height of the display in pixels, system bars included.
     */
    public static int getDeviceRealHeight() {
        WindowManager windowManager = (WindowManager) context().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return getDeviceHeight();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * "widthxheight" in pixels, e.g. "1080x2340".
     */
    public static String getScreenInfo() {
        return getDeviceWidth() + "x" + getDeviceHeight();
    }

    /**
     * Height of the status bar from the system's dimension, 0 when the system has none.
     */
    @SuppressLint({"InternalInsetResource", "DiscouragedApi"})
    public static int getStatusBarHeight() {
        int id = context().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context().getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * Android release, e.g. "14".
     */
    public static String getOSVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * API level, e.g. 34.
     */
    public static int getOSVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    private static PackageInfo getPackageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : (int) PackageInfoCompat.getLongVersionCode(info);
    }

    private static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The number of the SIM as the carrier gives it; "" without the phone permissions or when
     * the carrier gives none.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneNumber() {
        TelephonyManager manager = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null || !hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            String number = manager.getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            // From Android 11 the number also needs READ_PHONE_NUMBERS.
            return "";
        }
    }

    /**
     * The device's IMEI; "" without the phone permission and on Android 10 and later, where only
     * system apps may read it.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        TelephonyManager manager = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null || !hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
