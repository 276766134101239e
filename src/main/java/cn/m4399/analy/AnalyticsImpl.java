/*
 * Does the work behind the `Analytics` facade. `init` validates the initializer, configures the
 * static `AnalyticsSdk` state from its options, starts a new `EventDispatcher`, starts a cloud
 * config fetch and, when the options ask for it, the MIIT helper; only then does it set
 * `initialized`. Nearly every public method checks `isEnabled` first, so calls made before `init`
 * or after `shutdown` are dropped. The snapshot methods read the engine's JSON; they can filter it
 * by key, gzip it and URL-encode it.
 */
package cn.m4399.analy;

import android.content.Context;

import cn.m4399.analy.api.AnalyticsMiitMdid;
import cn.m4399.analy.api.MobileAnalytics;
import cn.m4399.analy.model.bean.BaseAnalyModel;
import cn.m4399.analy.model.ext.miit.MiitHelper;

import java.net.URLEncoder;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * SDK 对外接口实现类
 */
public class AnalyticsImpl {

    /**
     * Set last in `init` and cleared first in `shutdown`. Every gated method and `buildSnapshot`
     * read it through `isEnabled`.
     */
    public boolean initialized;
    /**
     * Null until the first `init`. `track` and `flush` use it only after `isEnabled` passes, and
     * `init` assigns it before it sets the flag.
     */
    public EventDispatcher eventCollector;
    public List<Integer> ignoredActivities;
    /**
     * `CopyOnWriteArraySet` lets `setVid` iterate while other threads add or remove listeners.
     * Adding a listener that is already present (by `equals`) is ignored.
     */
    public final Set<StringListener> listeners = new CopyOnWriteArraySet<>();

    /** 字符串监听 */
    public interface StringListener {
        void onReceive(String vid);
    }

    public void init(MobileAnalytics.Initializer initializer) throws Exception {
        // Runs before any `AnalyticsSdk` setup, so if it throws, none of the configuration below
        // is applied.
        InitValidator.validate(initializer);

        final Context context = initializer.getAppContext();
        Logger.setDebug(initializer.getOptions().isDebuggable());
        // Built from the application context rather than the context that was passed in. Each
        // option is handed to the builder setter on its own line.
        AnalyticsSdk.init(new AnalyticsSdk.ConfigBuilder(context.getApplicationContext())
                .setAppVersion(initializer.getMedia().getChannelId())
                .setDebugMode(initializer.getOptions().isDebuggable())
                .setActivityClass(initializer.getOptions().getDialogContextClass())
                .setCollectDeviceId(initializer.getOptions().isAutoTrace())
                .setCollectAppList(initializer.getOptions().isCustomProvideMiitMdid())
                .setEnableCrashReport(initializer.getOptions().isABTest())
                .setEnableOaid(initializer.getOptions().isAutoViewStat())
                .setAppId(initializer.getMedia().getMediaId()) // 游戏、媒体 ID
                .setDeviceTag(initializer.getEnv().getUserAgent())
                .setProductTag(initializer.getEnv().getAppEnv())
                .setUserId(initializer.getUser().getUid())
                .setChannel(initializer.getUser().getVid())
                .setReportUrl(initializer.getOptions().getCustomEventUrl())
        );
        // The custom session and A/B URLs go into static `AnalyticsSdk` fields after
        // `AnalyticsSdk.init`, not through the builder.
        AnalyticsSdk.sessionUrl = initializer.getOptions().getCustomSessionUrl();
        AnalyticsSdk.abTestUrl = initializer.getOptions().getCustomABTestUrl();

        // The `ConfOptions` set here as the SDK listener is where `SessionManager.DelayedTask`
        // later reads `getSessionInterval`.
        AnalyticsSdk.setListener(ConfOptions.load(
                initializer.getOptions().getNetworkRetryCount(),
                initializer.getOptions().getFlushBuffSize(),
                initializer.getOptions().getFlushInterval(),
                initializer.getOptions().isDebuggable(),
                initializer.getOptions().isVerifyVid(),
                initializer.getOptions().isAutoTrace(),
                initializer.getOptions().isHeartbeat()
        ));

        ignoredActivities = initializer.getOptions().getIgnoredActivities();
        // 初始化分发器
        eventCollector = new EventDispatcher();
        // Each `init` creates and starts a new dispatcher. `Analytics.init` has already cancelled
        // the previous one through `shutdown`.
        eventCollector.start();

        new CloudConfigFetcher().fetchCloudConfig();

        initMiit(initializer.getOptions().isMiit());

        // 将引擎置为开启状态
        initialized = true;

    }

    /**
     * Static; it reads the context from `AnalyticsSdk`, so it must run after `AnalyticsSdk.init`.
     * It does nothing when `miit` is false.
     */
    public static void initMiit(boolean miit) {

        if (miit) {
            MiitHelper.initialize(AnalyticsSdk.getContext());
        }
    }

    /**
     * 设置设备属性
     */
    public void setDeviceTag(String userAgent) {
        if (!isEnabled()) return;

        AnalyticsSdk.reportEvent(userAgent);
    }

    /**
     * 设置登录用户
     *
     * @param uid 账户 id
     */
    public void setUid(String uid) {
        if (!isEnabled()) {
            return;
        }

        AnalyticsSdk.reportLogin(uid);
    }

    public void setVid(String vid) {
        if (!isEnabled()) return;

        AnalyticsSdk.reportPayment(vid);
        // Listeners run synchronously after the report, in the set's insertion order. An exception
        // from one skips the remaining listeners and reaches the caller.
        for (StringListener listener : listeners) {
            listener.onReceive(vid);
        }
    }

    public void addListener(StringListener listener) {
        listeners.add(listener);
    }

    public void removeListener(StringListener listener) {
        listeners.remove(listener);
    }

    /**
     * 设置 distinctId
     *
     * @param distinctId 账号id
     */
    public void setDistinctId(String distinctId) {
        if (!isEnabled()) return;

        AnalyticsSdk.reportCustom(distinctId);
    }

    public final boolean isEnabled() {
        return initialized;
    }

    public void shutdown() {
        // The flag is cleared before the dispatcher is cancelled, so gated calls stop reaching it.
        // The `eventCollector` reference is kept.
        initialized = false;
        if (eventCollector != null) {
            eventCollector.cancel();
        }
    }

    /**
     * 上报用户属性
     *
     * @param property 用户属性
     */
    public void setUserProperty(String property) {
        if (!isEnabled()) return;

        AnalyticsSdk.reportDuration(property);
    }

    /**
     * 上报媒体属性
     */
    public void setMediaTag(String tag) {
        if (!isEnabled()) return;

        AnalyticsSdk.reportException(tag);
    }

    /**
     * 设置渠道用户
     *
     * @param channelUser 渠道来源
     */
    public void recordEvent(String channelUser) {
        if (!isEnabled()) return;

        AnalyticsSdk.setAppVersion(channelUser);
    }

    public List<Integer> getIgnoredActivities() {
        // Null until the first `init`, and afterwards whatever list the options returned.
        return ignoredActivities;
    }

    /**
     * Example: props `["a","x"]` against the snapshot `{"a":1,"$client_timestamp":t}` returns
     * `{"a":1}`, because absent keys are skipped. While disabled the snapshot is empty, so the
     * result is `"{}"`. A null list throws inside the `try`, which also yields `"{}"`.
     */
    public String getProperties(List<String> props) {
        try {
            JSONObject json = new JSONObject();
            final JSONObject snapshot = buildSnapshot();
            for (String key : props) {
                if (snapshot.has(key)) {
                    json.put(key, snapshot.get(key));
                }
            }

            return json.toString();
        } catch (Throwable e) {
            Logger.logStackTrace(e);
        }

        return "{}";
    }

    public String getEncodedProperties(List<String> props) {
        String properties = getProperties(props);
        if (StringUtils.isEmpty(properties)) {
            return "";
        }
        // The text is gzip-encoded by `GzipEncoder` and then URL-encoded with the single-argument
        // `URLEncoder.encode`, which uses the platform default charset.
        return URLEncoder.encode(GzipEncoder.encodeText(properties, false));
    }

    public PropertyBag getProfile() {
        return AnalyticsSdk.getCacheStore();
    }

    public void sendProfiles(final List<Triplet> profiles) {
        if (!isEnabled()) {
            return;
        }

        AnalyticsSdk.getEngine().setVariables(profiles);
    }

    /** 记录自定义事件 */
    public void track(BaseAnalyModel event) {
        if (!isEnabled()) return;

        // The cached profile properties from `AnalyticsSdk.getCacheStore()` are copied into the
        // event before it is queued.
        event.putAll(getProfile().getProperties());
        eventCollector.dispatch(event);
    }

    public void setMiitId(AnalyticsMiitMdid ids) {
        // Not gated by `isEnabled`, so an ID can be stored before `init` or after `shutdown`.
        DeviceIdProvider.oaidHolder.setOaid(ids);
    }

    public void sendEvents(final List<EventRecord> records) {
        if (!isEnabled()) return;

        AnalyticsSdk.getEngine().setGroupInfos(records);
    }

    /**
     * Returns an empty object while disabled or when the engine call throws. Otherwise it returns
     * the engine's full JSON plus `$client_timestamp` from `TimeUtils.now()`.
     */
    public final JSONObject buildSnapshot() {
        if (!isEnabled()) {
            return new JSONObject();
        }

        try {
            return AnalyticsSdk.getEngine().toJsonAll().put("$client_timestamp", TimeUtils.now());
        } catch (Throwable e) {
            Logger.logStackTrace(e);
        }

        return new JSONObject();
    }

    public String getSnapshotJson() {
        return buildSnapshot().toString();
    }

    public String getEncodedSnapshot() {
        String snapshot = getSnapshotJson();
        if (StringUtils.isEmpty(snapshot)) {
            return "";
        }
        // The same gzip-then-URL-encode step as `getEncodedProperties`, applied to the whole
        // snapshot.
        return URLEncoder.encode(GzipEncoder.encodeText(snapshot, false));
    }

    public void flush() {
        if (!isEnabled()) return;
        // Asks the dispatcher to flush its queued events; nothing is flushed while disabled.
        eventCollector.flush();
    }

    public void setGroup(String group) {
        if (!isEnabled()) {
            return;
        }

        AnalyticsSdk.reportErrorPage(group);
    }
}
