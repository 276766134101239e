/*
 * Gathers static helpers for packages, permissions, settings screens and game launching, on top of
 * ArchUtils. Several helpers read the application context from ContextUtils instead of taking one.
 * The game helpers try a primary package name and fall back to an alternate one, and launchGame
 * posts an AppLaunchEvent on EventBus after a successful start. Other methods build a device
 * summary string, hash a package's first signing certificate, check permission and usage-access
 * state, open system screens, the browser or the splash screen, and report debug and test mode.
 */
package app.common;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ArchUtils;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.ui.index.recommend.RecommendViewModel;
import com.sellavo.play.ui.splash.SplashActivity;
import com.hjq.toast.ToastUtils;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.framework.helpers.ApkInstallHelper;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import callback.ResponseCallback;
import app.channel.ChannelManager;
import app.dialog.DialogManager;
import app.event.AppLaunchEvent;
import app.network.ServerConfig;
import app.permission.PermissionRequest;
import org.greenrobot.eventbus.EventBus;

public class AppPackageUtils extends ArchUtils {

    /**
     * Passes the permission result to the caller's callback for Fragment hosts.
     * invokeActivityCallback does the same for FragmentActivity hosts.
     */
    private static void invokeFragmentCallback(ResponseCallback callback, Boolean granted) {
        callback.call(granted);
    }

    private static void invokeActivityCallback(ResponseCallback callback, Boolean granted) {
        callback.call(granted);
    }

    /**
     * Joins the fields with semicolons in a fixed order: platform, screen info, model, OS version
     * code, app version code, channel and phone number. Consumers must therefore parse the string
     * by position, for example android;<screen>;<model>;<os>;<app>;<channel>;<phone>.
     */
    public static String getDeviceSummary() {
        StringBuilder builder = new StringBuilder();
        builder.append("android");
        builder.append(";").append(PhoneUtils.getScreenInfo());
        builder.append(";").append(getPhoneModel());
        builder.append(";").append(PhoneUtils.getOSVersionCode());
        builder.append(";").append(PhoneUtils.getAppVersionCode());
        builder.append(";").append(ChannelManager.getChannel());
        builder.append(";").append(PhoneUtils.getPhoneNumber());
        return builder.toString();
    }

    /**
     * 获取应用申请的权限列表
     */
    public static String[] getRequestedPermissions(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            return packageInfo.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns null when the package manager cannot find this app's own package. Callers must
        // handle null here, and also a null requestedPermissions array when no permissions are
        // declared.
        return null;
    }

    /**
     * Hex-encodes the MD5 digest with two lowercase characters per byte. A byte such as 0x0A gives
     * the single-digit string a, so a leading 0 is added to make 0a. If getting the digest throws,
     * the buffer is still empty and an empty string is returned instead of null.
     */
    private static String encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest = null;
        StringBuffer md5StrBuff = new StringBuffer();
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(byteStr);
            byte[] byteArray = messageDigest.digest();
            for (byte aByteArray : byteArray) {
                if (Integer.toHexString(0xFF & aByteArray).length() == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & aByteArray));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & aByteArray));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5StrBuff.toString();
    }

    /**
     * 应用是否安装
     *
     * @param packageName          游戏包名
     * @param selfDefinedPackageNa 备用包名，主包名未安装时检查
     */
    public static boolean isAppInstalled(String packageName, String selfDefinedPackageNa) {
        // The alternate name is checked only when the primary package is missing and the alternate
        // name is non-empty, so either package being installed counts as installed.
        boolean apkInstalled = ApkInstallHelper.checkInstalled(packageName);
        if (!apkInstalled && !TextUtils.isEmpty(selfDefinedPackageNa)) {
            apkInstalled = ApkInstallHelper.checkInstalled(selfDefinedPackageNa);
        }
        return apkInstalled;
    }

    /**
     * 是否暗黑主题
     */
    public static boolean isDarkTheme() {
        // A stored 2 means dark, and -1 means no choice was saved, in which case the system night
        // mode decides. For example, with nothing saved and the system in night mode the value
        // becomes 2, which gives true. Any other saved value, such as 1, gives false whatever the
        // system mode.
        int theme_type = KVUtils.get().getInt("app_theme_type", -1);
        if (theme_type == -1) {
            int nightModeFlags = ContextUtils.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            boolean dark = nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
            theme_type = dark ? 2 : -1;
        }
        return theme_type == 2;
    }

    /**
     * 获取非系统应用列表
     */
    public static List<PackageInfo> getInstalledPackages() {
        Context context = ContextUtils.getContext();
        List<PackageInfo> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            List<PackageInfo> installPackages = pm.getInstalledPackages(PackageManager.GET_META_DATA);
            for (PackageInfo pack : installPackages) {
                // Leaves out apps flagged FLAG_SYSTEM and this app itself.
                if ((pack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !packageName.equals(pack.packageName)) {
                    list.add(pack);
                }
            }
        } catch (Exception e) {
            // If the query throws, whatever was collected so far is returned, possibly an empty
            // list.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取应用MD5签名
     */
    public static String getPackageSign(Context context, String packageName) {
        if (context != null) {
            Signature[] signatures = null;
            PackageManager pm = context.getPackageManager();
            try {
                // Above Android P, meaning API 29 and later, the signers come from signingInfo.
                // Older versions use the signatures field.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
                } else {
                    signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //提取出sing中需要的信息
            if (signatures != null && signatures.length > 0) {
                // Only the first signer is hashed, and the hex result is uppercased.
                return encryptionMD5(signatures[0].toByteArray()).toUpperCase();
            }
        }
        // "-1" is returned for a null context, a failed lookup or an empty signer list.
        return "-1";
    }

    /**
     * 是否允许访问应用程序统计信息
     */
    public static boolean isAllowAccessPackageUsage() {
        Context context = ContextUtils.getContext();
        boolean isSuccess = true;
        // Below API 22 no app-op check is made and access is reported as allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
            isSuccess = mode == AppOpsManager.MODE_ALLOWED;
        }
        return isSuccess;
    }

    /**
     * 启动游戏
     */
    public static boolean launchGame(String packageName, String sPackageName, boolean showEnableToast) {
        // An empty primary name is rejected with a debug toast before any launch attempt, even
        // when an alternate name is given.
        if (TextUtils.isEmpty(packageName)) {
            ToastUtils.debugShow(R.string.package_name_empty);
            return false;
        }
        boolean enable = true;
        try {
            enable = ApkInstallHelper.startGame(ContextUtils.getContext(), packageName);
            // The alternate package is tried only when starting the primary package fails.
            if (!enable && !TextUtils.isEmpty(sPackageName)) {
                enable = ApkInstallHelper.startGame(ContextUtils.getContext(), sPackageName);
            }
            if (!enable) {
                if (showEnableToast) {
                    ToastUtils.show(R.string.game_uninstall);
                }
            } else {
                // The launch event carries the primary package name even when it was the alternate
                // package that started.
                EventBus.getDefault().post(new AppLaunchEvent(packageName));
            }
            return enable;
        } catch (Exception e) {
            // Any exception while starting shows a failure toast and returns false, whatever
            // showEnableToast says.
            ToastUtils.show(R.string.app_open_fail);
            return false;
        }
    }

    /**
     * 启动游戏 提示游戏未安装
     */
    public static boolean launchGameAndNotify(String packageName, String sPackageName) {
        return launchGame(packageName, sPackageName, true);
    }

    /**
     * open usage access settings
     */
    public static void openUsageAccessSettings() {
        Context context = ContextUtils.getContext();
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            // First tries the usage-access screen scoped to this package. If nothing handles it,
            // the generic usage-access screen is tried, and a toast is shown if that is
            // unavailable too.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Intent tempIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                tempIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (tempIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(tempIntent);
                } else {
                    ToastUtils.show(R.string.open_usage_access_settings_fail);
                }
            }
        } catch (Exception e) {
            ToastUtils.debugShow("ACTION_USAGE_ACCESS_SETTINGS 页面没找到");
        }
    }

    /**
     * 请求权限
     */
    public static void requestPermissions(Context context, ResponseCallback<Boolean> callback, String... permissions) {
        // The host returned by ButtonStyler.getHost decides how the request is made. If the host
        // is neither a Fragment nor a FragmentActivity, no request is made and the callback is
        // never called.
        Object requestOwner = ButtonStyler.getHost(context);
        if (requestOwner != null) {
            if (requestOwner instanceof Fragment) {
                new PermissionRequest((Fragment) requestOwner).request(permissions)
                        .subscribe(aBoolean -> invokeFragmentCallback(callback, aBoolean));
            } else if (requestOwner instanceof FragmentActivity) {
                new PermissionRequest((FragmentActivity) requestOwner).request(permissions)
                        .subscribe(aBoolean -> invokeActivityCallback(callback, aBoolean));
            }
        } else {
            // A null host also leaves the callback uncalled and shows only a debug toast.
            ToastUtils.debugShow("点击下载，context为空");
        }
    }

    /**
     * 是否有权限
     */
    public static boolean hasPermission(String permission) {
        int result = androidx.core.content.ContextCompat.checkSelfPermission(ContextUtils.getContext(), permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否有通知权限
     */
    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(ContextUtils.getContext()).areNotificationsEnabled();
    }

    /**
     * 跳转系统详情
     */
    public static void openSystemAppDetail(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the passed context needs to be an Activity.
        // startNotifySetting also uses this method as its fallback.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * 重启到启动页
     */
    public static void restartToSplash(Context context) {
        // Dialogs are dismissed and the recommendation cache is cleared before the splash screen
        // is launched, so the restarted flow starts without them.
        DialogManager.getInstance().dismissAll();
        RecommendViewModel.Companion.getCache().clear();
        Activity activity = ContextUtils.context2activity(context);
        if (activity != null) {
            // Launches from the Activity when the context unwraps to one, and otherwise from the
            // application context. The zero-duration transition override then applies only in the
            // Activity case.
            SplashActivity.launch(activity, true);
        } else {
            SplashActivity.launch(ContextUtils.getContext(), true);
        }
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * 调起浏览器打开链接
     */
    public static void openBrowser(String url) {
        // Empty urls are ignored. A url that no installed app can open shows a toast instead of
        // throwing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri browserUri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, browserUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Context context = ContextUtils.getContext();
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.show(R.string.browser_app_uninstalled);
        }
    }

    /**
     * 卸载游戏
     */
    public static boolean uninstallGame(String packageName, boolean hasInsans) {
        // When hasInsans is false, uninstall is requested directly and true is returned. Otherwise
        // the given package is tried first. If it is not installed, the next candidate is the
        // download record's SAI package name when the record has one, or else the name with
        // .kbinstaller appended. If that candidate is not installed either, the original name is
        // still passed to uninstallApp and false is returned.
        if (hasInsans) {
            if (ApkInstallHelper.checkInstalled(packageName)) {
                ApkInstallHelper.uninstallApp(packageName);
                return true;
            } else {
                DownloadModel model = DownloadManager.getInstance().getDownloadInfo(packageName);
                if (model != null && !TextUtils.isEmpty(model.getSaiPkgName())) {
                    // 查询下载记录中的真实包名，已安装则卸载真实包名
                    String trueGamePkgName = model.getSaiPkgName();
                    if (ApkInstallHelper.checkInstalled(trueGamePkgName)) {
                        ApkInstallHelper.uninstallApp(trueGamePkgName);
                        return true;
                    }
                } else {
                    if (ApkInstallHelper.checkInstalled(packageName + ".kbinstaller")) {
                        ApkInstallHelper.uninstallApp(packageName + ".kbinstaller");
                        return true;
                    }
                }
                ApkInstallHelper.uninstallApp(packageName);
                return false;
            }
        } else {
            ApkInstallHelper.uninstallApp(packageName);
            return true;
        }
    }

    /**
     * 跳转通知设置界面
     */
    public static void startNotifySetting(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // From Android O the platform extras carry the package. Earlier versions get the
            // app_package and app_uid extras instead.
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            } else {
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            // For one specific device model, the intent opens the app details screen instead of
            // notification settings.
            if ("MI 6".equals(Build.MODEL)) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // If starting the settings activity throws, the app details screen is opened instead.
            openSystemAppDetail(context);
        }
    }

    /**
     * 获取设备型号
     */
    public static String getPhoneModel() {
        return PhoneUtils.getPhoneModel();
    }

    public static boolean isDebugMode() {
        return true;
    }

    /**
     * 是否测试模式
     */
    public static boolean isTestMode() {
        // Test mode holds in debug mode, and also whenever ServerConfig reports a non-production
        // environment.
        return isDebugMode() || !ServerConfig.isProdEnv();
    }
}
