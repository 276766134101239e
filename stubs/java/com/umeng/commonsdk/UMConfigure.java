package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the statistics service's configuration entry. The served SDK jar holds bytecode
 * that the JVM's verifier rejects, and the service itself is outside this machine: this keeps the
 * configuration the app hands in and whether collection has started.
 */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile String appKey;
    private static volatile String channel;
    private static volatile boolean initialized;

    private UMConfigure() {
    }

    /** Records the key and channel; nothing is collected before {@link #init}. */
    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    /** Starts collection with the given key, channel and device type. */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static String getChannel() {
        return channel;
    }
}
