package com.sellavo.play.arch.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Holds the application set at start-up, so code without a context of its own (utilities,
 * repositories, view models) can reach resources and system services, and unwraps contexts to
 * the Activity behind them.
 */
public class ContextUtils {

    private static Application application;

    public static void setApplicationContext(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /**
     * Walks the wrapper chain (views inflated in dialogs or themed wrappers hold a ContextWrapper),
     * returning null when no Activity stands behind the context.
     */
    public static Activity context2activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * True for a null context and for an Activity that is finishing or destroyed; a context with
     * no Activity behind it (the application) counts as alive.
     */
    public static boolean isActivityDeath(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = context2activity(context);
        if (activity == null) {
            return false;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
