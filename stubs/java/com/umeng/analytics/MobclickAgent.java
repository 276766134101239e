package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the statistics service's event API. The service is outside this machine: events
 * sent after the configuration has started are kept in memory, as "id" or "id:label", in the
 * order they were sent.
 */
public final class MobclickAgent {

    private static final List<String> EVENTS = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(eventId + ":" + label);
    }

    private static void record(String event) {
        if (!UMConfigure.isInit()) {
            return;
        }
        synchronized (EVENTS) {
            EVENTS.add(event);
        }
    }

    /** The events kept so far. */
    public static List<String> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
