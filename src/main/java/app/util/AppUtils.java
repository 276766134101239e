package app.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.http2.CryptoUtils;

/**
 * App-level helpers of the login SDK.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Closes the activity's whole task, as when the user leaves from the SDK exit dialog.
     */
    public static void exitApp(Activity activity) {
        if (activity != null) {
            activity.finishAffinity();
        }
    }

    /**
     * MD5 of the app's first signing certificate, or an empty string when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static String getSignature(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            return CryptoUtils.hashMd5(signatures[0].toCharsString());
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
