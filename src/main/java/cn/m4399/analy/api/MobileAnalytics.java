package cn.m4399.analy.api;

import android.content.Context;

import cn.m4399.analy.Analytics;
import cn.m4399.analy.Logger;

import java.util.List;

/**
 * Mobile telemetry.
 */
public final class MobileAnalytics {

    /**
     * The builder to initialize SDK.
     */
    public static final class Initializer {
        /**
         * The fields are public and may be set directly. The getters below lazily create defaults
         * only for env, media and options. user has no default, so getUser returns null until
         * withUser is called.
         */
        public Context context;
        public AnalyticsMedia media;
        public AnalyticsEnv env;
        public AnalyticsOptions options;
        public AnalyticsUser user;

        /**
         * Create the builder with a context.
         *
         * @param context context.
         */
        public Initializer(Context context) {
            this.context = context;
        }

        public AnalyticsEnv getEnv() {
            if (env == null) {
                env = new AnalyticsEnv();
            }

            return env;
        }

        public AnalyticsMedia getMedia() {
            if (media == null) {
                media = new AnalyticsMedia();
            }

            return media;
        }

        public AnalyticsOptions getOptions() {
            if (options == null) {
                options = new AnalyticsOptions();
            }

            return options;
        }

        /**
         * Initialize the SDK.
         */
        public void initialize() {
            try {
                // Any Exception from init is logged and swallowed, so initialize never throws one;
                // call isInited afterwards to learn whether it worked.
                Analytics.getInstance().init(this);
            } catch (Exception e) {
                Logger.logStackTrace(e);
            }
        }

        /**
         * Clear the context reference.
         */
        public void clearContext() {
            // Only sets this field to null; getAppContext returns null afterwards.
            context = null;
        }

        public Context getAppContext() {
            // Returns the context exactly as passed to the constructor, which may be an Activity
            // rather than the application context.
            return context;
        }

        public AnalyticsUser getUser() {
            return user;
        }

        /**
         * See {@link AnalyticsEnv}.
         */
        public Initializer withEnv(AnalyticsEnv env) {
            this.env = env;
            return this;
        }

        /**
         * See {@link AnalyticsMedia}.
         */
        public Initializer withMedia(AnalyticsMedia media) {
            this.media = media;
            return this;
        }

        /**
         * See {@link AnalyticsOptions}.
         */
        public Initializer withOptions(AnalyticsOptions options) {
            this.options = options;
            return this;
        }

        /**
         * See {@link AnalyticsUser}.
         */
        public Initializer withUser(AnalyticsUser user) {
            this.user = user;
            return this;
        }
    }

    /**
     * Get basic information about device.
     *
     * @return The json info.
     */
    public static String getBasicInfo() {
        return Analytics.getInstance().getSnapshotJson();
    }

    /**
     * Get through data with blade specified the keys.
     *
     * @param keys The blade names of through data.
     * @return The json info.
     */
    @SuppressWarnings("unused")
    public static String getThroughData(List<String> keys) {
        // This keyed overload returns encoded output, while getBasicInfo(keys) returns plain
        // properties for the same kind of keys.
        return Analytics.getInstance().getEncodedProperties(keys);
    }

    @SuppressWarnings("unused")
    public static void put(String key, String value) {
        // Writes into the profile held by Analytics rather than building a MobileProfile event.
        Analytics.getInstance().getProfile().put(key, value);
    }

    /**
     * Get basic information about device with blades specified.
     *
     * @param keys The blade names of through data.
     * @return The json info.
     */
    @SuppressWarnings("unused")
    public static String getBasicInfo(List<String> keys) {
        return Analytics.getInstance().getProperties(keys);
    }

    /**
     * Get encoded through data.
     *
     * @return The encoded string.
     */
    public static String getThroughData() {
        return Analytics.getInstance().getEncodedSnapshot();
    }

    @SuppressWarnings("unused")
    public static void put(String key, Number value) {
        Analytics.getInstance().getProfile().putNumber(key, value);
    }

    @SuppressWarnings("unused")
    public static void put(String key, boolean value) {
        Analytics.getInstance().getProfile().putBoolean(key, value);
    }

    /**
     * Flush collected events to server manually.
     */
    @SuppressWarnings("unused")
    public static void flush() {
        Analytics.getInstance().flush();
    }

    /**
     * Get AnalySDK Version.
     *
     * @return version
     */
    public static String getVersion() {
        return Analytics.getVersion();
    }

    /**
     * Check if the SDK is initialized.
     *
     * @return initialized
     */
    public static boolean isInited() {
        return Analytics.getInstance().isInitialized();
    }

    /**
     * Release the resource when not use it anymore.
     */
    @SuppressWarnings("unused")
    public static void release() {
        Analytics.getInstance().shutdown();
    }

    /**
     * See {@link AnalyticsMiitMdid}.
     */
    @SuppressWarnings("unused")
    public static void setAnalyticsMiitMdid(AnalyticsMiitMdid idInfo) {
        Analytics.getInstance().setMiitId(idInfo);
    }

    /**
     * Set environment for the protocol.
     *
     * @param env The environment.
     */
    @SuppressWarnings("unused")
    public static void setAppEnv(String env) {
        Analytics.getInstance().setChannelUser(env);
    }

    /**
     * Set uid in protocol for blocks.
     *
     * @param uid Feature of users.
     */
    public static void setUid(String uid) {
        Analytics.getInstance().setDeviceTag(uid);
    }

    /**
     * Set the default UA for protocol.
     *
     * @param ua `User-Agent`.
     */
    @SuppressWarnings("unused")
    public static void setUserAgent(String ua) {
        Analytics.getInstance().setUid(ua);
    }

    /**
     * Set vid in protocol.
     *
     * @param vid The visitor ID.
     */
    public static void setVid(String vid) {
        Analytics.getInstance().setSessionAttr(vid);
    }
}
