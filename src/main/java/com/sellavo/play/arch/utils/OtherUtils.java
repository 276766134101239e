package com.sellavo.play.arch.utils;

import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Odd jobs that fit no other helper.
 */
public class OtherUtils {

    /**
     * Android 9 shows a "Detected problems with API compatibility" dialog to apps that touch
     * hidden APIs (some SDKs of the app do). The dialog is shown only while the app's
     * ActivityThread has not marked it as shown; marking it beforehand keeps it away.
     *
     * @param show true lets the system show the dialog as usual
     */
    public static void closeAndroidPWarningDialog(boolean show) {
        if (show || Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            return;
        }
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method current = activityThreadClass.getDeclaredMethod("currentActivityThread");
            current.setAccessible(true);
            Object activityThread = current.invoke(null);
            Field shown = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            shown.setAccessible(true);
            shown.setBoolean(activityThread, true);
        } catch (Exception e) {
            // A vendor build without the field shows the dialog; nothing else depends on this.
        }
    }
}
