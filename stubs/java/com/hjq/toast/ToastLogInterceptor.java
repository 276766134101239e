package com.hjq.toast;

import android.util.Log;

/**
 * Stand-in for the toast library's {@code ToastLogInterceptor} (com.hjq.toast): sees every text
 * {@link ToastUtils} is about to show and logs it when {@link #isLogEnable()} says so. The app
 * subclasses it to send the texts to its own log.
 */
public class ToastLogInterceptor {

    /**
     * Called by {@link ToastUtils} before a text is shown.
     *
     * @return true to stop the toast; logging never stops it
     */
    public boolean intercept(CharSequence text) {
        if (isLogEnable()) {
            printLog(String.valueOf(text));
        }
        return false;
    }

    /**
     * Logs only in debug mode unless a subclass decides otherwise.
     */
    protected boolean isLogEnable() {
        return ToastUtils.isDebugMode();
    }

    protected void printLog(String text) {
        Log.i("ToastUtils", text);
    }
}
