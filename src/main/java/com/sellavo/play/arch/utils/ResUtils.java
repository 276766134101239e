package com.sellavo.play.arch.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Resource look-ups for code without a context of its own. They resolve against the Activity on
 * top, whose context carries the language picked in the app and the day/night theme, and fall
 * back to the application when no Activity is alive.
 */
public class ResUtils {

    private static Context context() {
        Activity top = ActivityCollector.getInstance().getTopActivity();
        if (top != null && !ContextUtils.isActivityDeath(top)) {
            return top;
        }
        return ContextUtils.getContext();
    }

    public static String getString(@StringRes int resId) {
        return context().getString(resId);
    }

    /**
     * Always the application's resources, for callers that run with no screen of the app open
     * (download and install callbacks).
     */
    public static String getStringApp(@StringRes int resId) {
        return ContextUtils.getContext().getString(resId);
    }

    public static String[] getStringArray(@ArrayRes int resId) {
        return context().getResources().getStringArray(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    public static int getColor(Context context, @ColorRes int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getDimensionPixelSize(@DimenRes int resId) {
        return context().getResources().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelOffset(@DimenRes int resId) {
        return context().getResources().getDimensionPixelOffset(resId);
    }
}
