package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Stand-in for the toast library's {@code ToastUtils} (com.hjq.toast). Texts go through the set
 * {@link ToastLogInterceptor} and are then shown as an {@link android.widget.Toast} on the main
 * thread, whatever thread asked for them. Only the members the app calls are here.
 */
public final class ToastUtils {

    private static Application application;
    private static boolean debugMode;
    private static ToastLogInterceptor interceptor;
    /** The toast on screen, cancelled when the next one comes so toasts do not queue up. */
    private static Toast currentToast;

    private ToastUtils() {
    }

    /**
     * Keeps the application, whose context every toast is made with.
     */
    public static void init(Application application) {
        ToastUtils.application = application;
    }

    /**
     * In debug mode {@link #debugShow} toasts are shown; otherwise they are dropped.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    static boolean isDebugMode() {
        return debugMode;
    }

    public static void setInterceptor(ToastLogInterceptor toastInterceptor) {
        interceptor = toastInterceptor;
    }

    /**
     * Shows a string resource. An id that names no string is shown as the number itself.
     */
    public static void show(int id) {
        show(idToText(id));
    }

    /**
     * Shows any value through its {@code String.valueOf} text, such as a rating.
     */
    public static void show(Object object) {
        show(String.valueOf(object));
    }

    public static void show(CharSequence text) {
        // An empty text would make a blank toast, so it is skipped.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (interceptor != null && interceptor.intercept(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showNow(text));
        }
    }

    public static void debugShow(int id) {
        if (debugMode) {
            show(id);
        }
    }

    public static void debugShow(CharSequence text) {
        if (debugMode) {
            show(text);
        }
    }

    private static CharSequence idToText(int id) {
        checkInit();
        try {
            return application.getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }

    private static void showNow(CharSequence text) {
        checkInit();
        if (currentToast != null) {
            currentToast.cancel();
        }
        // Long texts stay longer so they can be read to the end.
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        currentToast = Toast.makeText(application, text, duration);
        currentToast.show();
    }

    private static void checkInit() {
        if (application == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
    }
}
