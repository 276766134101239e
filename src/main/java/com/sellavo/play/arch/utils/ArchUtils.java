/*
 * Static helpers around the running app and the package manager: restarting the app, listing
 * installed non-system packages, reading a package's signing certificate as an upper-case MD5 hex
 * string, and checking usage-access, permission and notification state. The settings helpers open
 * the app's notification page, falling back to its details page when starting the activity fails.
 * Most methods use the application context from ContextUtils; the rest take a Context from the
 * caller.
 */
package com.sellavo.play.arch.utils;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class ArchUtils {

    /**
     * Writes each of the 16 digest bytes as two lower-case hex digits, giving 32 characters; byte
     * 0x0A masks to 10, whose hex "a" gets a leading 0 to make "0a". On an exception the text
     * built so far is returned, which may be empty.
     */
    private static String encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest;
        StringBuffer md5StrBuff = new StringBuffer();
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(byteStr);
            byte[] byteArray = messageDigest.digest();
            for (byte b : byteArray) {
                int temp = b & 0xff;
                if (Integer.toHexString(temp).length() == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(temp));
                } else {
                    md5StrBuff.append(Integer.toHexString(temp));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5StrBuff.toString();
    }

    public static void finishAllRetainMain() {
        // Schedules the launch intent one second ahead through AlarmManager before exiting, so the
        // app starts again after the process ends; the non-main activities are finished just
        // before System.exit.
        Intent intent = ContextUtils.getApplication().getPackageManager().getLaunchIntentForPackage(ContextUtils.getApplication().getPackageName());
        PendingIntent restartIntent =
                PendingIntent.getActivity(ContextUtils.getApplication(), 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        //退出程序
        AlarmManager mgr = (AlarmManager) ContextUtils.getApplication().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
        ActivityCollector.getInstance().finishAllRetainMain();
        System.exit(0);
    }

    public static List<PackageInfo> getInstalledPackages() {
        Context context = ContextUtils.getContext();
        List<PackageInfo> packageInfoList = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            List<PackageInfo> allPackageInfoList = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
            // Keeps packages without FLAG_SYSTEM and drops this app itself; if the query throws,
            // the list collected so far is returned.
            for (PackageInfo packageInfo : allPackageInfoList) {
                // 去除系统应用
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !packageName.equals(packageInfo.packageName)) {
                    packageInfoList.add(packageInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfoList;
    }

    // 包名未安装返回null
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static String getPackageSign(Context context, String packageName) {
        if (context == null) {
            return "-1";
        }
        PackageManager packageManager = context.getPackageManager();
        Signature[] sigs = null;
        try {
            // Above Android 9 the signers come from GET_SIGNING_CERTIFICATES, older versions use
            // GET_SIGNATURES. A missing package throws, leaving sigs null and the result "-1".
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                SigningInfo signingInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                sigs = signingInfo.getApkContentsSigners();
            } else {
                sigs = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures; //通过包管理器获得指定包名包含签名的包信息
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sigs == null || sigs.length <= 0) {
            return "-1";
        }
        // Only the first signer is hashed, and upper-casing gives 32 characters from 0-9 and A-F.
        return encryptionMD5(sigs[0].toByteArray()).toUpperCase(); // 将其中的一个签名转换为MD5值
    }

    public static boolean isAllowAccessPackageUsage() {
        Context context = ContextUtils.getContext();
        // Below Android 5.1 this reports true without checking; otherwise only MODE_ALLOWED
        // counts, so a default or ignored mode reads as false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        }
        return true;
    }

    public static void openSystemAppDetail(Context context) {
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(localIntent);
    }

    public static void startNotifySetting(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets a non-activity context start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // Android 8.0 and later take the package through the platform extras; older versions
            // get plain extra keys.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            } else {
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            // 小米6 特殊处理，跳转到应用详情页
            if ("MI 6".equals(Build.MODEL)) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no activity handling the intent, falls back to the app details
            // page.
            e.printStackTrace();
            // 出現異常則跳轉到應用設置界面
            openSystemAppDetail(context);
        }
    }

    public static boolean hasPermission(String permission) {
        // True only for PERMISSION_GRANTED, checked against the application context.
        return ContextCompat.checkSelfPermission(ContextUtils.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(ContextUtils.getContext()).areNotificationsEnabled();
    }
}
