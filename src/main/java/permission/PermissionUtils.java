package permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks of the app's permissions and the system pages where the user grants the ones that have
 * no runtime dialog.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** Whether every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Whether the app may read the usage of other apps (the "packages" permission of the settings
     * page), which is how played time is measured.
     */
    @SuppressWarnings("deprecation")
    public static boolean hasPackagesPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** The app's own page in the system settings. */
    public static void openAppSettings(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context)));
    }

    /** The system list where usage access is granted. */
    public static void openPackagesSettings(Context context) {
        start(context, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    /** Where the user allows this app to install other apps. */
    public static void openInstallUnknownSettings(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            start(context, new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri(context)));
        } else {
            start(context, new Intent(Settings.ACTION_SECURITY_SETTINGS));
        }
    }

    /**
     * The app's notification settings; before Android 8 the app's settings page, which holds them.
     */
    public static void openNotificationSettings(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            start(context, intent);
        } else {
            openAppSettings(context);
        }
    }

    private static Uri packageUri(Context context) {
        return Uri.fromParts("package", context.getPackageName(), null);
    }

    private static void start(Context context, Intent intent) {
        // Started from a non-activity context, the page needs a task of its own.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
