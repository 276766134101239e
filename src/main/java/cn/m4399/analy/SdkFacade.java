package cn.m4399.analy;

import android.content.Context;

import cn.m4399.analy.spi.OnABTestReceiveListener;

public class SdkFacade {
    /**
     * App lifecycle tracker.
     */
    public AppLifecycleTracker core;

    /**
     * A/B test manager.
     */
    public AbTestManager abTest;

    /**
     * Initializes the lifecycle tracking and, when enabled, the A/B test manager.
     *
     * @param context the app context, and may be activity
     */
    public void init(Context context) {
        // Setup collector for the app lifecycle.
        core = new AppLifecycleTracker();
        // Lifecycle callbacks are registered on every init. shutdown() unregisters them and resets
        // the tracker.
        AndroidUtils.registerLifecycleCallbacks(core);
        core.attachContext(context);

        // The A/B test manager exists only when this flag is on. Otherwise the query methods do
        // nothing, and getAbTestValue returns the fallback.
        if (AnalyticsSdk.isEnableCrashReport()) {
            abTest = new AbTestManager();
            abTest.init(context);
        }

        // The installed-apps upload and the flush are both started on every init call.
        new InstalledAppsReporter().uploadWhenReady();

        new TrackerFlusher().flush();
    }

    /**
     * Leaves the A/B test manager in place. Only the lifecycle tracker is reset and unregistered.
     */
    public void shutdown() {
        if (core != null) {
            core.reset();
            AndroidUtils.unregisterLifecycleCallbacks(core);
        }
    }

    /**
     * @param name group
     * @param fallbackValue default fallback value for this supporting type T
     * @param timeout milliseconds
     * @param listener A/B test results callback
     * @param <T> variable data type
     */
    public <T> void queryAbTest(String name, T fallbackValue, int timeout, OnABTestReceiveListener<T> listener) {
        // With no manager, the listener is never called, so callers waiting on it get no reply.
        if (abTest != null) {
            abTest.asyncFetch(name, fallbackValue, timeout, new ListenerDispatcher(listener));
        }
    }

    /**
     * @param name group
     * @param fallbackValue default fallback value for this supporting type T
     * @param listener A/B test results callback
     * @param <T> variable data type
     */
    public <T> void queryAbTestDefault(String name, T fallbackValue, OnABTestReceiveListener<T> listener) {
        if (abTest != null) {
            abTest.asyncFetchDefault(name, fallbackValue, new ListenerDispatcher(listener));
        }
    }

    /**
     * @param name group
     * @param fallbackValue default fallback value for this supporting type T
     * @param timeout milliseconds
     * @param listener A/B test results callback
     * @param <T> variable data type
     */
    public <T> void registerAbTest(String name, T fallbackValue, int timeout, OnABTestReceiveListener<T> listener) {
        if (abTest != null) {
            abTest.fastFetch(name, fallbackValue, timeout, new ListenerDispatcher(listener));
        }
    }

    /**
     * @param name group
     * @param fallbackValue default fallback value for this supporting type T
     * @param listener A/B test results callback
     * @param <T> variable data type
     */
    public <T> void registerAbTestDefault(String name, T fallbackValue, OnABTestReceiveListener<T> listener) {
        if (abTest != null) {
            abTest.fastFetchDefault(name, fallbackValue, new ListenerDispatcher(listener));
        }
    }

    /**
     * @param name group
     * @param fallbackValue default fallback value for this supporting type T
     * @param <T> variable data type
     * @return default fallback value if value is missing; real value if you got one early.
     */
    public <T> T getAbTestValue(String name, T fallbackValue) {
        // Without a manager, the fallback is returned unchanged.
        return abTest != null
                ? abTest.fetchCache(name, fallbackValue)
                : fallbackValue;
    }
}
