package cn.m4399.analy.api;

import android.app.Activity;

import cn.m4399.analy.SdkSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field starts from its SdkSettings default, so an option that is never set keeps the SDK
 * default. The setters return this for chaining and do no range checks, so zero or negative sizes,
 * intervals and counts are stored as given.
 */
public final class AnalyticsOptions {
    public Class<? extends Activity> dialogContextClass = SdkSettings.mainActivity;
    public int networkRetryCount = SdkSettings.retryCount;
    public boolean debuggable = SdkSettings.debugEnabled;
    public int flushInterval = SdkSettings.checkInterval;
    public int flushBuffSize = SdkSettings.flushBuffSize;
    public boolean autoTrace = SdkSettings.autoTrackEnabled;
    public boolean verifyVid = SdkSettings.trackingEnabled;
    public boolean miit = SdkSettings.exceptionTrace;
    public boolean customProvideMiitMdid = SdkSettings.testMode;
    public boolean heartbeat = SdkSettings.heartbeatEnabled;
    /**
     * Holds Class.hashCode() values, not the classes. Two distinct classes with the same hash are
     * treated alike, and adding the same class twice stores a duplicate entry. The reference is
     * final, but the list itself can still be changed.
     */
    public final List<Integer> ignoredActivities = new ArrayList<>();
    public boolean abTest = SdkSettings.crashReportEnabled;
    public boolean autoViewStat = SdkSettings.lifecycleEnabled;
    /**
     * Null until useCustomEventUrl is called; passing null there returns it to this state.
     */
    public String customEventUrl = null;
    /**
     * Null until useCustomSessionUrl is called; the session gateway's default url is used then.
     */
    public String customSessionUrl = null;
    /**
     * Null until useCustomABTestUrl is called; the A/B test node's default url is used then.
     */
    public String customABTestUrl = null;

    /**
     * Ignore the Activities when auto-tracking operations.
     *
     * @param cls The activity you wish to ignore
     * @return options
     */
    public AnalyticsOptions addAutoTraceIgnoredActivity(Class<?> cls) {
        // Only the hash is kept, so a null cls throws NullPointerException here.
        ignoredActivities.add(cls.hashCode());
        return this;
    }

    /**
     * Get url of events node to override the default value.
     *
     * @return url
     */
    public String getCustomEventUrl() {
        return customEventUrl;
    }

    /**
     * Get url of the session gateway to override the default value.
     *
     * @return url
     */
    public String getCustomSessionUrl() {
        return customSessionUrl;
    }

    /**
     * Get url of the A/B test node to override the default value.
     *
     * @return url
     */
    public String getCustomABTestUrl() {
        return customABTestUrl;
    }

    public Class<? extends Activity> getDialogContextClass() {
        return dialogContextClass;
    }

    public int getFlushBuffSize() {
        return flushBuffSize;
    }

    public int getFlushInterval() {
        return flushInterval;
    }

    public List<Integer> getIgnoredActivities() {
        // Returns the live list, not a copy, so changes made by the caller show up in these
        // options.
        return ignoredActivities;
    }

    public int getNetworkRetryCount() {
        return networkRetryCount;
    }

    public boolean isABTest() {
        return abTest;
    }

    public boolean isAutoTrace() {
        return autoTrace;
    }

    public boolean isAutoViewStat() {
        return autoViewStat;
    }

    public boolean isCustomProvideMiitMdid() {
        return customProvideMiitMdid;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public boolean isHeartbeat() {
        return heartbeat;
    }

    public boolean isMiit() {
        return miit;
    }

    public boolean isVerifyVid() {
        return verifyVid;
    }

    @Override
    public String toString() {
        // abTest is printed under the name useABTest.
        return "AnalyticsOptions{" +
                "dialogContextClass=" + dialogContextClass +
                ", networkRetryCount=" + networkRetryCount +
                ", debuggable=" + debuggable +
                ", flushInterval=" + flushInterval +
                ", flushBuffSize=" + flushBuffSize +
                ", autoTrace=" + autoTrace +
                ", verifyVid=" + verifyVid +
                ", miit=" + miit +
                ", customProvideMiitMdid=" + customProvideMiitMdid +
                ", heartbeat=" + heartbeat +
                ", ignoredActivities=" + ignoredActivities +
                ", useABTest=" + abTest +
                ", autoViewStat=" + autoViewStat +
                ", customEventUrl=" + customEventUrl +
                ", customSessionUrl=" + customSessionUrl +
                ", customABTestUrl=" + customABTestUrl +
                '}';
    }

    /**
     * To track app A/B test with SDK.
     *
     * @param enabled true to enable; otherwise, disabled.
     * @return options
     */
    public AnalyticsOptions useABTest(boolean enabled) {
        this.abTest = enabled;
        return this;
    }

    /**
     * Auto analysis real usage of views.
     *
     * @param enabled false to disable.
     * @return options
     */
    public AnalyticsOptions useAutoViewStat(boolean enabled) {
        this.autoViewStat = enabled;
        return this;
    }

    /**
     * Set the url of the events node.
     *
     * @param url The API url of events node.
     * @return options
     */
    public AnalyticsOptions useCustomEventUrl(String url) {
        this.customEventUrl = url;
        return this;
    }

    /**
     * Set the url of the session gateway.
     *
     * @param url The API url of the session gateway.
     * @return options
     */
    public AnalyticsOptions useCustomSessionUrl(String url) {
        this.customSessionUrl = url;
        return this;
    }

    /**
     * Set the url of the A/B test node.
     *
     * @param url The API url of the A/B test node.
     * @return options
     */
    public AnalyticsOptions useCustomABTestUrl(String url) {
        this.customABTestUrl = url;
        return this;
    }

    /**
     * Let the app provide MIIT IDs itself, see {@link AnalyticsMiitMdid}.
     *
     * @param enabled true to enable.
     * @return options
     */
    public AnalyticsOptions useCustomProvideMiitMdid(boolean enabled) {
        this.customProvideMiitMdid = enabled;
        return this;
    }

    /**
     * Enable debug mode.
     *
     * @param enabled Whether to enable debug mode.
     * @return options
     */
    public AnalyticsOptions useDebuggable(boolean enabled) {
        this.debuggable = enabled;
        return this;
    }

    /**
     * Enable heartbeat.
     *
     * @param enabled true to enable.
     * @return options
     */
    public AnalyticsOptions useHeartbeat(boolean enabled) {
        this.heartbeat = enabled;
        return this;
    }

    /**
     * Enable MIIT service, see {@link AnalyticsMiitMdid}.
     *
     * @param enabled true to enable.
     * @return options
     */
    public AnalyticsOptions useMiit(boolean enabled) {
        this.miit = enabled;
        return this;
    }

    /**
     * Verify if the vid provided valid.
     *
     * @param enabled Whether to verify the vid.
     * @return options
     */
    public AnalyticsOptions useVerifyVid(boolean enabled) {
        this.verifyVid = enabled;
        return this;
    }

    /**
     * Enable auto tracing.
     *
     * @param enabled Whether to enable auto tracing.
     * @return options
     */
    public AnalyticsOptions withAutoTrace(boolean enabled) {
        this.autoTrace = enabled;
        return this;
    }

    /**
     * Set the default dialog context.
     *
     * @param cls Activity
     * @return options
     */
    public AnalyticsOptions withDialogContextClass(Class<? extends Activity> cls) {
        // A null class is stored as given.
        this.dialogContextClass = cls;
        return this;
    }

    /**
     * The buff size of collected events.
     *
     * @param size Buff size
     * @return options
     */
    public AnalyticsOptions withFlushBuffSize(int size) {
        this.flushBuffSize = size;
        return this;
    }

    /**
     * The interval of transporting collected events to server.
     *
     * @param interval interval
     * @return options
     */
    public AnalyticsOptions withFlushInterval(int interval) {
        this.flushInterval = interval;
        return this;
    }

    /**
     * The retry count if network exception occur.
     *
     * @param count Retry count
     * @return options
     */
    public AnalyticsOptions withNetworkRetryCount(int count) {
        this.networkRetryCount = count;
        return this;
    }
}
