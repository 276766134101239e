/*
 * Reads the version codes of installed packages and APK archives through PackageManager, and
 * launches the system installer for an APK file. getVersionCode builds on getPackageInfo, and
 * lookups report failure as 0 or null instead of throwing.
 */
package app.install;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装包管理
 *
 */
public final class PackageUtils {

    public static long getVersionCode(Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo(context, packageName);
        // An unknown package name gives 0, because getPackageInfo prints the NameNotFoundException
        // and returns null.
        if (packageInfo == null) return 0;
        return packageInfo.versionCode;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;

        try {
            pi = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static long getArchiveVersionCode(Context context, String apkPath) {
        // Parses the APK at apkPath without installing it, so a missing or unparsable file gives
        // null info and therefore 0.
        PackageInfo info = context.getPackageManager()
                .getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) return info.versionCode;
        return 0;
    }

    /**
     * 安装文件
     * @param context context
     * @param authority FileProvider authority
     * @param file file
     */
    public static void installApk(Context context, String authority, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction("android.intent.action.VIEW");
        // NEW_TASK lets the installer start from a non-activity context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
