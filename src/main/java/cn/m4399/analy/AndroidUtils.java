/*
 * Small Android helpers. They register or unregister activity lifecycle callbacks on the
 * application behind the SDK context, show a short formatted toast, and read an activity's title
 * and class name. The lifecycle helpers do nothing when the listener is null or when the context
 * is neither an Activity nor an Application.
 */
package cn.m4399.analy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public class AndroidUtils {

    public static void registerLifecycleCallbacks(Application.ActivityLifecycleCallbacks listener) {
        if (listener == null) return;
        Context context = AnalyticsSdk.getContext();
        // For an Activity context, the callbacks go to its owning Application, because lifecycle
        // callbacks are registered application-wide.
        if (context instanceof Activity) {
            ((Activity) context).getApplication().registerActivityLifecycleCallbacks(listener);
        } else if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(listener);
        }
    }

    public static void unregisterLifecycleCallbacks(Application.ActivityLifecycleCallbacks listener) {
        if (listener == null) return;
        Context context = AnalyticsSdk.getContext();
        if (context instanceof Activity) {
            ((Activity) context).getApplication().unregisterActivityLifecycleCallbacks(listener);
        } else if (context instanceof Application) {
            ((Application) context).unregisterActivityLifecycleCallbacks(listener);
        }
    }

    public static void toast(String format, Object... v) {
        // Toast.makeText needs a thread with a Looper, usually the main thread.
        Toast.makeText(AnalyticsSdk.getContext(), String.format(format, v), Toast.LENGTH_SHORT).show();
    }

    public static String getActivityTitle(final Activity activity) {
        final CharSequence activityLabel = activity.getTitle();
        // A null title yields an empty string rather than null.
        return (activityLabel != null) ? activityLabel.toString() : "";
    }

    public static String getActivityName(final Activity activity) {
        return activity.getClass().getName();
    }
}
