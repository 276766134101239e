/*
 * Reads facts about the host app through the PackageManager of the context held by AnalyticsSdk:
 * display label, version name and code, user-installed packages, and a hex SHA-256 digest of the
 * first signing certificate. Nearly every method catches its own failures and returns a fallback
 * (null, "", 0 or an empty list), so callers must treat those values as unknown.
 */
package cn.m4399.analy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取当前应用的信息，如应用名、版本、已安装应用列表和签名摘要。
 */
public class AppInfo {
    /**
     * Any Throwable, including a missing context, is printed and turned into a null return.
     */
    public static String getAppName() {
        try {
            Context context = AnalyticsSdk.getContext();
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationLabel(context.getApplicationInfo()).toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Nothing is caught here, so a failed context lookup propagates; the version getters below
     * catch it.
     */
    public static PackageInfo getCurrentPackageInfo() {
        String packageName = AnalyticsSdk.getContext().getPackageName();
        return getPackageInfo(packageName);
    }

    /**
     * Starts from "" so a missing package or any exception yields an empty string, although a
     * manifest without a versionName still gives null.
     */
    public static String getVersionName() {
        String vname = "";
        try {
            PackageInfo pi = getCurrentPackageInfo();
            if (pi != null) {
                vname = pi.versionName;
            }

        } catch (Exception e) {
            Logger.error("Get app version failed: %s", e.getMessage());
        }

        return vname;
    }

    /**
     * A result of 0 means the version code could not be read.
     */
    public static int getVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo pi = getCurrentPackageInfo();
            if (pi != null) {
                versionCode = pi.versionCode;
            }
        } catch (Exception e) {
            Logger.error("Get app version failed: %s", e.getMessage());
        }

        return versionCode;
    }

    /**
     * Apps carrying FLAG_SYSTEM are skipped, so only user-installed packages remain; if the query
     * throws, the empty list is returned.
     */
    public static List<String> getInstalledPackageNames() {
        List<String> packages = new ArrayList<>();
        try {
            List<ApplicationInfo> list = AnalyticsSdk.getContext().getPackageManager().getInstalledApplications(0);

            for (ApplicationInfo info : list) {
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    packages.add(info.packageName);
                }
            }
        } catch (Exception e) {
            Logger.logStackTrace(e);
        }

        return packages;
    }

    public static String getSignatureSha256() {
        try {
            Context context = AnalyticsSdk.getContext();
            PackageManager pm = context.getPackageManager();
            Signature[] signs;
            // From API 28 (P) the signers come from SigningInfo, below that from the signatures
            // field; either way only the first signer is hashed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNING_CERTIFICATES);
                signs = packageInfo.signingInfo.getApkContentsSigners();
            } else {
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                signs = packageInfo.signatures;
            }

            // Any failure, including an empty signer array making signs[0] throw, is logged and
            // falls through to the "" return.
            MessageDigest digest = MessageDigest.getInstance("SHA256");
            byte[] array = digest.digest(signs[0].toByteArray());
            return DesCrypto.toHex(array);
        } catch (Exception e) {
            Logger.error(e);
        }

        return "";
    }

    /**
     * Flags 0 asks for basic fields only; an unknown package is logged and yields null, while
     * other runtime exceptions propagate to the caller.
     */
    public static PackageInfo getPackageInfo(String packageName) {
        PackageInfo info = null;
        try {
            info = AnalyticsSdk.getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("Package with given name not found: %s", e.getMessage());
        }

        return info;
    }
}
