/*
 * Creates a tracker and registers it for lifecycle callbacks only in debug mode; release
 * unregisters any tracker that was created, and trackEvent turns on debug mode for a request built
 * from the event.
 */
package cn.m4399.analy;

public class AnalyticsHolder {
    public Tracker tracker;

    public void init() {
        tracker = new Tracker();
        if (AnalyticsSdk.isDebugMode()) {
            AndroidUtils.registerLifecycleCallbacks(tracker);
        }
    }

    public void trackEvent(String event) {
        DebugModeRequest.of(event).enableDebugMode();
    }

    public void release() {
        if (tracker != null) {
            AndroidUtils.unregisterLifecycleCallbacks(tracker);
        }
    }
}
