package app.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.channel.ChannelManager;

/**
 * Click and page statistics through UMeng. The app key comes from the manifest meta-data
 * UMENG_APPKEY (UMeng reads it when the key passed is null). Until the user agreed to the privacy
 * terms only the pre-initialisation runs, and events are dropped.
 *
 * <p>The many method names are the ones the screens use; each sends one event, with an optional
 * label.
 */
public final class Analytics {

    private static Context context;
    private static volatile boolean started;

    private Analytics() {
    }

    /**
     * Called from the application; collects nothing yet.
     */
    public static void init(Application application) {
        context = application;
        UMConfigure.preInit(application, null, ChannelManager.getChannel());
    }

    /**
     * Called from the main screen, which opens only after the privacy terms were accepted.
     */
    public static void register(Activity activity) {
        if (started) {
            return;
        }
        if (context == null) {
            context = activity.getApplicationContext();
        }
        UMConfigure.init(context, null, ChannelManager.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        started = true;
    }

    /**
     * The label is the position or source of the click; numbers are sent as text.
     */
    public static void logEventIndex(String eventId, int index) {
        send(eventId, String.valueOf(index));
    }

    public static void event(String eventId) {
        send(eventId, null);
    }

    public static void logAction(String eventId) {
        send(eventId, null);
    }

    public static void logClick(String eventId) {
        send(eventId, null);
    }

    public static void logEvent(String eventId) {
        send(eventId, null);
    }

    public static void onEvent(String eventId) {
        send(eventId, null);
    }

    public static void recordEvent(String eventId) {
        send(eventId, null);
    }

    public static void report(String eventId) {
        send(eventId, null);
    }

    public static void reportEvent(String eventId) {
        send(eventId, null);
    }

    public static void track(String eventId) {
        send(eventId, null);
    }

    public static void trackEvent(String eventId) {
        send(eventId, null);
    }

    public static void event(String eventId, String label) {
        send(eventId, label);
    }

    public static void logEvent(String eventId, String label) {
        send(eventId, label);
    }

    public static void logEventParam(String eventId, String label) {
        send(eventId, label);
    }

    public static void logEventValue(String eventId, String label) {
        send(eventId, label);
    }

    public static void logEventWithLabel(String eventId, String label) {
        send(eventId, label);
    }

    public static void logEventWithParam(String eventId, String label) {
        send(eventId, label);
    }

    public static void logEventWithValue(String eventId, String label) {
        send(eventId, label);
    }

    public static void onEvent(String eventId, String label) {
        send(eventId, label);
    }

    public static void onEventValue(String eventId, String label) {
        send(eventId, label);
    }

    public static void onEventWithValue(String eventId, String label) {
        send(eventId, label);
    }

    public static void recordEvent(String eventId, String label) {
        send(eventId, label);
    }

    public static void report(String eventId, String label) {
        send(eventId, label);
    }

    public static void reportWithValue(String eventId, String label) {
        send(eventId, label);
    }

    public static void track(String eventId, String label) {
        send(eventId, label);
    }

    public static void trackEvent(String eventId, String label) {
        send(eventId, label);
    }

    public static void trackEventWithLabel(String eventId, String label) {
        send(eventId, label);
    }

    public static void trackEventWithTitle(String eventId, String label) {
        send(eventId, label);
    }

    public static void trackEventWithValue(String eventId, String label) {
        send(eventId, label);
    }

    public static void trackValue(String eventId, String label) {
        send(eventId, label);
    }

    private static void send(String eventId, String label) {
        if (!started || TextUtils.isEmpty(eventId)) {
            return;
        }
        if (label == null) {
            MobclickAgent.onEvent(context, eventId);
        } else {
            MobclickAgent.onEvent(context, eventId, label);
        }
    }
}
