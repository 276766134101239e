/*
 * Static hooks that take a lifecycle listener plus an activity and, for created, the saved state
 * bundle. Every method body is empty, so calling any of them has no effect.
 */
package app.events;

import android.app.Activity;
import android.os.Bundle;

/**
 * 空实现。
 */
public final class ActivityLifecycleDispatch {

    public static void onActivityCreated(ActivityLifecycleListener listener, Activity activity, Bundle saveState) {

    }

    public static void onActivityPaused(ActivityLifecycleListener listener, Activity activity) {

    }

    public static void onActivityStopped(ActivityLifecycleListener listener, Activity activity) {

    }

    public static void onActivityStarted(ActivityLifecycleListener listener, Activity activity) {

    }
}
