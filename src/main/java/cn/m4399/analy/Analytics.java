/*
 * Keeps one process-wide facade that hands each call to one of three parts: `impl` for events and
 * properties, `abTestManager` for A/B test values, and `bootstrap` for `recordEvent`. `init` and
 * `shutdown` are synchronized, so they never interleave. `init` always runs `shutdown` first and
 * then starts the three parts in a fixed order. The facade methods check no flag of their own, and
 * most `impl` methods drop the call while `impl` is not enabled.
 */
package cn.m4399.analy;

import cn.m4399.analy.api.AnalyticsMiitMdid;
import cn.m4399.analy.api.MobileAnalytics;
import cn.m4399.analy.model.bean.AnalyProfileModel;
import cn.m4399.analy.model.bean.BaseAnalyModel;
import cn.m4399.analy.spi.OnABTestReceiveListener;

import java.util.List;

public final class Analytics {

    /**
     * Volatile, so `isInitialized` sees the latest `init` or `shutdown` result from any thread
     * without locking. It is set only after all three parts have started, so an exception from any
     * of them leaves it false.
     */
    public volatile boolean initialized = false;
    public final AnalyticsImpl impl = new AnalyticsImpl();
    public final SdkFacade abTestManager = new SdkFacade();

    public final AnalyticsHolder bootstrap = new AnalyticsHolder();

    /**
     * 获取单例对象
     *
     * @return Analytics
     */
    public static Analytics getInstance() {
        // The instance is created when `InstanceHolder` is first initialized, which gives one
        // instance per class loader with no locking here.
        return InstanceHolder.getInstance();
    }

    /**
     * 获取版本
     */
    public static String getVersion() {
        return "1.11.0+153";
    }

    public synchronized void init(MobileAnalytics.Initializer user) throws Exception {
        // Shutting down first means a repeated `init` releases the previous session's parts before
        // they are configured again. If a later step throws, the parts stay shut down.
        shutdown();

        impl.init(user);
        abTestManager.init(user.getAppContext());
        bootstrap.init();
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public synchronized void shutdown() {
        // The flag is cleared before anything is released. Release runs in the reverse of `init`'s
        // order: `bootstrap`, then `abTestManager`, then `impl`.
        initialized = false;
        bootstrap.release();
        abTestManager.shutdown();
        impl.shutdown();
    }

    /**
     * 设置设备属性
     */
    public void setDeviceTag(String tag) {
        impl.setDeviceTag(tag);
    }

    /**
     * 设置媒体属性
     */
    public void setMediaTag(String tag) {
        impl.setMediaTag(tag);
    }

    /**
     * 设置 distinctId
     *
     * @param distinctId 账号id
     */
    public void setDistinctId(String distinctId) {
        impl.setDistinctId(distinctId);
    }

    /**
     * 设置登录用户
     *
     * @param uid 账户 id
     */
    public void setUid(String uid) {
        impl.setUid(uid);
    }

    /**
     * 设置渠道用户
     *
     * @param vid 渠道来源
     */
    public void setChannelUser(String vid) {
        // Goes to `impl.recordEvent`, which passes the value to `AnalyticsSdk.setAppVersion` only
        // while `impl` is enabled.
        impl.recordEvent(vid);
    }

    public void setSessionAttr(String attr) {
        // `impl.setVid` reports the value and then calls every registered `StringListener` on this
        // thread, but only while enabled.
        impl.setVid(attr);
    }

    public String getProperties(List<String> props) {
        return impl.getProperties(props);
    }

    public String getEncodedProperties(List<String> props) {
        return impl.getEncodedProperties(props);
    }

    public List<Integer> getIgnoredList() {
        // Returns the list that `impl` took from the options at `init` as is, and null before the
        // first `init`.
        return impl.getIgnoredActivities();
    }

    public String getEncodedSnapshot() {
        return impl.getEncodedSnapshot();
    }

    public String getSnapshotJson() {
        return impl.getSnapshotJson();
    }

    public PropertyBag getProfile() {
        return impl.getProfile();
    }

    public void setUserProperty(String userProp) {
        impl.setUserProperty(userProp);
    }

    public void sendProfiles(final List<Triplet> profiles) {
        impl.sendProfiles(profiles);
    }

    /**
     * A profile event (see MobileProfile) is queued and uploaded like any other event.
     */
    public void sendProfiles(AnalyProfileModel profile) {
        // Follows the same path as `track`: `impl` merges the cached profile properties into the
        // model and hands it to its dispatcher.
        impl.track(profile);
    }

    public void recordEvent(String event) {
        // Handled by `bootstrap`, so unlike the `impl` calls it does not go through `impl`'s
        // enabled check.
        bootstrap.trackEvent(event);
    }

    public void setGroup(String group) {
        impl.setGroup(group);
    }

    /** 记录自定义事件 */
    public void track(BaseAnalyModel event) {
        impl.track(event);
    }

    public void flush() {
        impl.flush();
    }

    public void sendEvents(final List<EventRecord> eventRecords) {
        impl.sendEvents(eventRecords);
    }

    public void addListener(AnalyticsImpl.StringListener listener) {
        impl.addListener(listener);
    }

    public void removeListener(AnalyticsImpl.StringListener listener) {
        impl.removeListener(listener);
    }

    /** 获取远程参数 */
    public <T> void subscribeAbTestSimple(String key, T defaultValue, OnABTestReceiveListener<T> listener) {
        // Uses the default-timeout query form; `subscribeAbTest` below passes an explicit timeout
        // to the same family of calls.
        abTestManager.queryAbTestDefault(key, defaultValue, listener);
    }

    /** 获取远程参数 */
    public <T> void subscribeAbTest(String key, T defaultValue, int timeout,
                                    OnABTestReceiveListener<T> listener) {
        abTestManager.queryAbTest(key, defaultValue, timeout, listener);
    }

    /** 获取远程超参数 */
    public <T> void fetchAbTestSimple(String key, T defaultValue, OnABTestReceiveListener<T> listener) {
        // The `fetch*` methods go to the `register*` calls on `abTestManager`, while the
        // `subscribe*` methods go to the `query*` calls.
        abTestManager.registerAbTestDefault(key, defaultValue, listener);
    }

    /** 获取远程参数 */
    public <T> void fetchAbTest(String key, T defaultValue, int timeout,
                                OnABTestReceiveListener<T> listener) {
        abTestManager.registerAbTest(key, defaultValue, timeout, listener);
    }

    /** 获取超参 */
    @SuppressWarnings("unchecked")
    public <T> T getAbTest(String key, T defaultValue) {
        // `T` is inferred from `defaultValue`, and the result of `getAbTestValue` is returned
        // without a cast being checked here.
        return abTestManager.getAbTestValue(key, defaultValue);
    }

    public void setMiitId(AnalyticsMiitMdid miitMdid) {
        impl.setMiitId(miitMdid);
    }

    public static class InstanceHolder {

        /**
         * A static final field that is set during class initialization, which the JVM performs
         * once.
         */
        public static final Analytics instance = new Analytics();

        public static Analytics getInstance() {
            return instance;
        }
    }
}
