/*
 * Holds the SDK's process-wide configuration in static fields. A caller fills a ConfigBuilder
 * through chained setters and passes it to init. init copies the flags, creates a fresh random
 * session key and its RSA-encrypted Base64 form, picks the report url, and pushes user, channel
 * and tag values into the shared CollectedDeviceInfo engine. The static getters then serve these
 * values to the rest of the SDK; for example, GzipEncoder reads the session key when encrypting
 * payloads. The report methods and setAppVersion write straight into the engine, so init must have
 * run first or they throw NullPointerException.
 */
package cn.m4399.analy;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsSdk {
    // 上报地址
    public static String reportUrl;
    // Session gateway and A/B test node; null keeps each fetcher's default url.
    public static String sessionUrl;
    public static String abTestUrl;

    /**
     * The first init captures this application context, and later init calls keep it because init
     * assigns it only while it is null.
     */
    public static Context context;
    public static String appId;
    public static boolean collectDeviceId = false;
    public static boolean collectAppList = false;
    public static boolean debugMode = false;
    public static boolean enableCrashReport = false;
    public static boolean enableOaid = false;
    public static Class<? extends Activity> activityClass;
    /**
     * Plain 16-character session key from the latest init, used as the AES key for encrypted
     * payloads.
     */
    public static String aesKey;
    /**
     * Base64 text of the session key encrypted with the embedded RSA public key; every init
     * replaces it together with aesKey.
     */
    public static String encryptedKey;
    public static ConfOptions listener;
    /**
     * A single shared bag that is never replaced, exposed through getCacheStore.
     */
    public static final PropertyBag cacheStore = new PropertyBag();
    /**
     * Thread-safe map exposed through getEventTimestamps; because it is a ConcurrentHashMap, it
     * rejects null keys and values.
     */
    public static final Map<String, Long> eventTimestamps = new ConcurrentHashMap<>();
    /**
     * Null until the first init creates it from the context; later calls reuse it.
     */
    public static CollectedDeviceInfo engine;

    /**
     * Mutable settings holder that init reads once, so values set afterwards do not reach the SDK
     * unless init runs again.
     */
    public static class ConfigBuilder {
        public String appId;
        public Class<? extends Activity> activityClass = null;
        public boolean collectDeviceId = false;
        public boolean collectAppList = false;
        public boolean debugMode = false;
        public boolean enableCrashReport = false;
        public boolean enableOaid = false;
        public String reportUrl;
        public final Context context;
        public String userId;
        public String channel;
        public String appVersion;
        public String deviceTag;
        public String productTag;

        /**
         * Keeps only the application context so that a passed Activity is not retained; a null ctx
         * throws NullPointerException here.
         */
        public ConfigBuilder(Context ctx) {
            context = ctx.getApplicationContext();
        }

        public ConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public ConfigBuilder setActivityClass(Class<? extends Activity> clz) {
            this.activityClass = clz;
            return this;
        }

        public ConfigBuilder setReportUrl(String url) {
            this.reportUrl = url;
            return this;
        }

        public ConfigBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ConfigBuilder setDeviceTag(String tag) {
            this.deviceTag = tag;
            return this;
        }

        public ConfigBuilder setProductTag(String tag) {
            this.productTag = tag;
            return this;
        }

        public ConfigBuilder setCollectDeviceId(boolean collectDeviceId) {
            this.collectDeviceId = collectDeviceId;
            return this;
        }

        public ConfigBuilder setCollectAppList(boolean collect) {
            this.collectAppList = collect;
            return this;
        }

        public ConfigBuilder setDebugMode(boolean debug) {
            this.debugMode = debug;
            return this;
        }

        public ConfigBuilder setEnableCrashReport(boolean enableCrashReport) {
            this.enableCrashReport = enableCrashReport;
            return this;
        }

        public ConfigBuilder setEnableOaid(boolean enableOaid) {
            this.enableOaid = enableOaid;
            return this;
        }

        public ConfigBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public ConfigBuilder setAppVersion(String version) {
            this.appVersion = version;
            return this;
        }

        /**
         * Static accessors that init uses to read the builder's fields.
         */
        public static Class getActivityClass(ConfigBuilder config) {
            return config.activityClass;
        }

        public static String getAppId(ConfigBuilder config) {
            return config.appId;
        }

        public static String getChannel(ConfigBuilder config) {
            return config.channel;
        }

        public static String getAppVersion(ConfigBuilder config) {
            return config.appVersion;
        }

        public static String getProductTag(ConfigBuilder config) {
            return config.productTag;
        }

        public static String getDeviceTag(ConfigBuilder config) {
            return config.deviceTag;
        }

        public static boolean isCollectDeviceId(ConfigBuilder config) {
            return config.collectDeviceId;
        }

        public static boolean isCollectAppList(ConfigBuilder config) {
            return config.collectAppList;
        }

        public static boolean isDebugMode(ConfigBuilder config) {
            return config.debugMode;
        }

        public static boolean isEnableCrashReport(ConfigBuilder config) {
            return config.enableCrashReport;
        }

        public static boolean isEnableOaid(ConfigBuilder config) {
            return config.enableOaid;
        }

        public static String getReportUrl(ConfigBuilder config) {
            return config.reportUrl;
        }

        public static Context getContext(ConfigBuilder config) {
            return config.context;
        }

        public static String getUserId(ConfigBuilder config) {
            return config.userId;
        }
    }

    public static void init(ConfigBuilder config) throws Exception {
        // Fields are copied in order, and appId must be assigned before the report url is built
        // because the default url reads it back through getAppId.
        activityClass = ConfigBuilder.getActivityClass(config);

        appId = ConfigBuilder.getAppId(config);

        // Each init creates a new 16-character key and its RSA-encrypted, Base64-encoded copy; if
        // encryption throws, init stops before aesKey, encryptedKey and every later field change.
        String key = StringUtils.randomString(16);
        String cipheredKey = Base64Encoder.encodeBase64(RsaUtil.encrypt(key.getBytes(), RsaUtil.parsePublicKey("-----BEGIN PUBLIC KEY-----\nMFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaQbhk7oQAXerDPXYBhvabDfF6hx6J2y08ZBRfIhxmoBFMx7TpGYDUW4H0VqhmKG5xSLTYV0pj8X9y8mxJdz0ECAwEAAQ==-----END PUBLIC KEY-----")));

        aesKey = key;
        encryptedKey = cipheredKey;

        collectDeviceId = ConfigBuilder.isCollectDeviceId(config);

        collectAppList = ConfigBuilder.isCollectAppList(config);

        debugMode = ConfigBuilder.isDebugMode(config);

        enableCrashReport = ConfigBuilder.isEnableCrashReport(config);

        enableOaid = ConfigBuilder.isEnableOaid(config);

        // 自定义服务端地址
        if (TextUtils.isEmpty(ConfigBuilder.getReportUrl(config))) {
            // A null or empty custom url falls back to the default event endpoint with the app id
            // appended, so app id "demo" gives a path ending in "/event/demo".
            reportUrl = "https://logs.analytics.example/event/" + getAppId();
        } else {
            reportUrl = ConfigBuilder.getReportUrl(config);
        }

        // Only the first init sets the context and engine; a second init with another builder
        // keeps the original ones but still updates every other field.
        if (context == null) {
            context = ConfigBuilder.getContext(config);
        }
        // 引擎实例
        if (engine == null) {
            engine = CollectedDeviceInfo.collect(context);
        }

        // 设置用户标识
        if (StringUtils.isNotEmpty(ConfigBuilder.getUserId(config))) {
            // User id and channel overwrite the engine only when non-empty, so an earlier value
            // survives a later init that lacks them.
            engine.setUid(ConfigBuilder.getUserId(config));
        }
        // 设置渠道标识
        if (StringUtils.isNotEmpty(ConfigBuilder.getChannel(config))) {
            engine.setVid(ConfigBuilder.getChannel(config));
        }
        // 设置业务应用版本
        engine.setChannel(ConfigBuilder.getAppVersion(config));
        // The app version, product tag and device tag are written unconditionally, so a null value
        // here replaces whatever the engine held.
        engine.setEnvironment(ConfigBuilder.getProductTag(config));
        engine.setUserAgent(ConfigBuilder.getDeviceTag(config));
    }

    /**
     * Refreshes the engine with the stored context before returning it; before init it returns
     * null without refreshing.
     */
    public static CollectedDeviceInfo getEngine() {
        if (engine != null) {
            engine.refresh(context);
        }

        return engine;
    }

    public static Context getContext() {
        return context;
    }

    public static Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    /**
     * 返回AppId.
     *
     * @return AppId
     */
    public static String getAppId() {
        return appId;
    }

    /**
     * 返回服务端接收数据的地址
     *
     * @return 服务端地址
     */
    public static String getReportUrl() {
        return reportUrl;
    }

    /**
     * 返回是否采集应用列表.
     *
     * @return 是否采集应用列表
     */
    public static boolean isCollectAppList() {
        return collectAppList;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static Map<String, Long> getEventTimestamps() {
        return eventTimestamps;
    }

    public static PropertyBag getCacheStore() {
        return cacheStore;
    }

    public static boolean isEnableCrashReport() {
        return enableCrashReport;
    }

    public static boolean isEnableOaid() {
        return enableOaid;
    }

    /**
     * Null until init has completed the key step.
     */
    public static String getAesKey() {
        return aesKey;
    }

    public static String getEncryptedKey() {
        return encryptedKey;
    }

    public static ConfOptions getListener() {
        return listener;
    }

    public static void setListener(ConfOptions value) {
        listener = value;
    }

    /**
     * The stored field follows the setter called, not the method name: reportPageView writes sid,
     * and reportDuration writes smid.
     */
    public static void reportPageView(String page) {
        engine.setSid(StringUtils.trimToEmpty(page));
    }

    public static void reportDuration(String duration) {
        engine.setSmid(StringUtils.trimToEmpty(duration));
    }

    public static void reportEvent(String uid) {
        engine.setUid(StringUtils.nullToEmpty(uid));
    }

    public static void reportLogin(String userAgent) {
        engine.setUserAgent(StringUtils.nullToEmpty(userAgent));
    }

    public static void reportPayment(String vid) {
        engine.setVid(StringUtils.nullToEmpty(vid));
    }

    public static void reportCustom(String zxAppId) {
        engine.setZxappaid(StringUtils.trimToEmpty(zxAppId));
    }

    public static void reportErrorPage(String umId) {
        engine.setUmid(StringUtils.trimToEmpty(umId));
    }

    public static void reportException(String zxId) {
        engine.setZxid(StringUtils.trimToEmpty(zxId));
    }

    /**
     * Writes to the same engine field that init fills from the product tag, so the later of the
     * two calls wins.
     */
    public static void setAppVersion(String version) {
        engine.setEnvironment(StringUtils.nullToEmpty(version));
    }
}
