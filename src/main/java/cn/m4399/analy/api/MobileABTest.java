package cn.m4399.analy.api;

import cn.m4399.analy.Analytics;
import cn.m4399.analy.spi.OnABTestReceiveListener;

/**
 * Provide apis for managing A/B test flags.
 */
public class MobileABTest {
    /**
     * Fetch A/B test results asynchronously by calling back.
     *
     * @param key          the key of the flag.
     * @param defaultValue default value.
     * @param timeout      timeout.
     * @param listener     callback.
     * @param <T>          the type of the flag.
     */
    public static <T> void asyncFetchABTest(final String key, T defaultValue, final int timeout,
                                            final OnABTestReceiveListener<T> listener) {
        // Arguments go straight to the shared Analytics instance, and no null or range check on
        // key, timeout or listener happens here.
        Analytics.getInstance().subscribeAbTest(key, defaultValue, timeout, listener);
    }

    /**
     * Fetch A/B test results immediately.
     *
     * @param key          the key of the flag.
     * @param defaultValue default value.
     * @param timeout      timeout.
     * @param listener     callback.
     * @param <T>          the type of the flag.
     */
    public static <T> void fastFetchABTest(final String key, T defaultValue, final int timeout,
                                           final OnABTestReceiveListener<T> listener) {
        Analytics.getInstance().fetchAbTest(key, defaultValue, timeout, listener);
    }

    /**
     * Fetch A/B test results asynchronously by calling back.
     *
     * @param key          the key of the flag.
     * @param defaultValue default value.
     * @param listener     callback.
     * @param <T>          the type of the flag.
     */
    public static <T> void asyncFetchABTest(final String key, T defaultValue,
                                            final OnABTestReceiveListener<T> listener) {
        // The overloads without a timeout call the separate Simple methods instead of passing a
        // default timeout from here.
        Analytics.getInstance().subscribeAbTestSimple(key, defaultValue, listener);
    }

    /**
     * Fetch A/B test results immediately.
     *
     * @param key          the key of the flag.
     * @param defaultValue default value.
     * @param listener     callback.
     * @param <T>          the type of the flag.
     */
    public static <T> void fastFetchABTest(final String key, T defaultValue,
                                           final OnABTestReceiveListener<T> listener) {
        Analytics.getInstance().fetchAbTestSimple(key, defaultValue, listener);
    }

    /**
     * Get the cached value of the flag.
     *
     * @param key          the key of the flag.
     * @param defaultValue default value
     * @param <T>          the type of the flag.
     * @return the value of the flag.
     */
    public static <T> T fetchCacheABTest(String key, T defaultValue) {
        // Returns synchronously with no listener. T is not checked here, so a cached value of
        // another type is handled by getAbTest.
        return Analytics.getInstance().getAbTest(key, defaultValue);
    }
}
