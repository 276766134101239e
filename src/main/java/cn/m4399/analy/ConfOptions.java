/*
 * Holds fixed SDK settings: the network retry count, batch size, flush and session intervals,
 * debug, vid and tracing switches, and an event list. load builds them from DEVICE_STORE, where
 * each stored value overrides the matching argument; the retry count always comes from the
 * argument.
 */
package cn.m4399.analy;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

/**
 * Configuration options, overridden by the stored values.
 */
public class ConfOptions {
    /**
     * Flush interval.
     */
    public final int flushInterval;
    /**
     * Session interval.
     */
    public final int sessionInterval;
    /**
     * Flush buffer size.
     */
    public final int flushBufferSize;
    /**
     * The max retry count for posting data.
     */
    public final int networkRetryCount;
    /**
     * Debuggable.
     */
    public final boolean debuggable;
    /**
     * Whether to verify the vid.
     */
    public final boolean verifyVid;
    /**
     * Whether to trace automatically.
     */
    public final boolean autoTrace;

    /**
     * Whether to use heartbeat.
     */
    public final boolean useHeartbeat;

    /**
     * The configured events.
     */
    public final String[] events;

    /**
     * The parameters run in the order retry count, buffer size, flush interval, session interval
     * and then the flags, which differs from the order in which the fields are declared. The
     * events array is stored as given.
     */
    public ConfOptions(int networkRetryCount, int flushBufferSize,
                       int flushInterval, int sessionInterval,
                       boolean debuggable, boolean verifyVid,
                       boolean autoTrace, boolean useHeartbeat, String[] events) {
        this.networkRetryCount = networkRetryCount;
        this.flushBufferSize = flushBufferSize;
        this.flushInterval = flushInterval;
        this.sessionInterval = sessionInterval;
        this.debuggable = debuggable;
        this.verifyVid = verifyVid;
        this.autoTrace = autoTrace;
        this.useHeartbeat = useHeartbeat;
        this.events = events;
    }

    public static ConfOptions load(int networkRetryCount, int flushBufferSize,
                                   int flushInterval, boolean debuggable, boolean verifyVid,
                                   boolean autoTrace, boolean useHeartbeat) {
        SpStore store = SpStore.DEVICE_STORE;
        int bufferSizeCurrent = store.getInt("send_batch_size", flushBufferSize);
        int flushIntervalCurrent = store.getInt("send_interval", flushInterval);
        // No argument supplies the session interval, so 30000 is used when the store has no
        // "session_interval" value.
        int sessionInterval = store.getInt("session_interval", 30000);
        boolean debuggableCurrent = store.getBoolean("debuggable", debuggable);
        boolean verifyVidNow = store.getBoolean("verify_vid", verifyVid);
        boolean autoTraceCurrent = store.getBoolean("auto_trace", autoTrace);
        boolean useHeartbeatCurrent = store.getBoolean("heartbeat", useHeartbeat);
        // An absent "events" key yields an empty set and therefore a zero-length array, never
        // null.
        Set<String> events = store.getStringSet("events", Collections.emptySet());

        return new ConfOptions(networkRetryCount, bufferSizeCurrent, flushIntervalCurrent,
                sessionInterval, debuggableCurrent, verifyVidNow, autoTraceCurrent,
                useHeartbeatCurrent, events.toArray(new String[0]));
    }

    public int getNetworkRetryCount() {
        return networkRetryCount;
    }

    public int getFlushBufferSize() {
        return flushBufferSize;
    }

    public int getFlushInterval() {
        return flushInterval;
    }

    public int getSessionInterval() {
        return sessionInterval;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public boolean isVerifyVid() {
        return verifyVid;
    }

    public boolean isAutoTrace() {
        return autoTrace;
    }

    public boolean isUseHeartbeat() {
        return useHeartbeat;
    }

    /**
     * Returns the internal array itself, so a caller that changes its contents changes this
     * object's events.
     */
    public String[] getEvents() {
        return events;
    }

    @Override
    public String toString() {
        return "ConfOptions{" +
                "networkRetryCount=" + networkRetryCount +
                ", flushBuffSize=" + flushBufferSize +
                ", flushInterval=" + flushInterval +
                ", sessionInterval=" + sessionInterval +
                ", debuggable=" + debuggable +
                ", verifyVid=" + verifyVid +
                ", useHeartbeat=" + useHeartbeat +
                ", events=" + Arrays.toString(events) +
                '}';
    }
}
