/*
 * Wraps the push SDK's PushManager. init starts the SDK, and getClientId returns the SDK's client
 * id or, when that is null or empty, a fallback id stored earlier.
 */
package push;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;

public class PushHelper {

    private static String fallbackClientId;

    public static void init(Context context) {
        PushManager.getInstance().initialize(context);
    }

    public static void setFallbackClientId(String fallbackClientId) {
        PushHelper.fallbackClientId = fallbackClientId;
    }

    public static String getClientId(Context context) {
        String id = PushManager.getInstance().getClientid(context);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // Null if setFallbackClientId was never called.
        return fallbackClientId;
    }
}
