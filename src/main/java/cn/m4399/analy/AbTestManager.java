package cn.m4399.analy;

import android.content.Context;

/**
 * AB test entry.
 */
public final class AbTestManager {
    public final ABTestManager store = new ABTestManager();

    public void init(Context context) {
        store.fetchWhenReady(context);
    }

    /**
     * @param paramName param name
     * @param defValue  default value, can not be null
     * @param abCaller  callback
     * @param <T>       value type
     */
    public <T> void fastFetchDefault(String paramName,
                                     T defValue,
                                     ListenerDispatcher<T> abCaller) {
        // The default timeout is 30000 ms.
        fastFetch(paramName, defValue, 30000, abCaller);
    }

    /**
     * @param paramName            param name
     * @param defValue             default value, can not be null
     * @param timeoutMilliseconds  timeout
     * @param abCaller             callback
     */
    public <T> void fastFetch(String paramName, T defValue, int timeoutMilliseconds, ListenerDispatcher<T> abCaller) {

        try {
            checkCaller(abCaller);
            try {
                checkKey(paramName);
                checkDefault(defValue);
            } catch (final IllegalArgumentException e) {
                abCaller.dispatch(true, paramName, null, defValue);
                // Rethrown so the outer catch logs it and the fetch is skipped.
                throw e;
            }
            timeoutMilliseconds = clampTimeout(timeoutMilliseconds);
            AbTestEvents.reportPreget("fastFetchABTest", paramName, timeoutMilliseconds);

            store.fetchFast(paramName, defValue, timeoutMilliseconds, abCaller);

        } catch (IllegalArgumentException e) {
            Logger2.logStackTrace(e);
        }
    }

    public final void checkKey(String paramKey) throws IllegalArgumentException {
        if (StringUtils2.isEmpty(paramKey)) {
            throw new IllegalArgumentException("参数名不能为空字符串");
        }
    }

    public final <T> void checkDefault(T defValue) throws IllegalArgumentException {
        if (defValue == null) {
            throw new IllegalArgumentException("默认值不能为null");
        }
    }

    public final <T> void checkCaller(ListenerDispatcher<T> abCaller) throws IllegalArgumentException {
        if (abCaller == null) {
            throw new IllegalArgumentException("abCaller不能为null");
        }
    }

    /**
     * Values below 50 are raised to 50; for example, 10 becomes 50. There is no upper bound.
     */
    public final int clampTimeout(int timeoutMilliseconds) {
        final int minV = 50;
        if (timeoutMilliseconds < minV) {
            Logger2.info("timeoutMillSeconds:%d不能小于最小值,设为最小值:%d", timeoutMilliseconds, 50);
            timeoutMilliseconds = minV;
        }
        return timeoutMilliseconds;
    }

    /**
     * @param paramName param name
     * @param defValue  default value, can not be null
     * @param abCaller  callback
     * @param <T>       value type
     */
    public <T> void asyncFetch(String paramName, T defValue, int timeoutMilliseconds, ListenerDispatcher<T> abCaller) {

        try {

            checkCaller(abCaller);
            try {
                checkKey(paramName);
                checkDefault(defValue);
            } catch (final IllegalArgumentException e) {
                abCaller.dispatch(true, paramName, null, defValue);
                throw e;
            }
            timeoutMilliseconds = clampTimeout(timeoutMilliseconds);

            AbTestEvents.reportPreget("asyncFetchABTest", paramName, timeoutMilliseconds);

            store.fetchAsyncABTest(paramName, defValue, timeoutMilliseconds, abCaller);

        } catch (IllegalArgumentException e) {
            Logger2.logStackTrace(e);
        }
    }

    /**
     *
     * @param keyName param name
     * @param defValue  default value, can not be null
     * @param abCaller  callback
     * @param <T>       value type
     */
    public <T> void asyncFetchDefault(String keyName, T defValue, ListenerDispatcher<T> abCaller) {
        asyncFetch(keyName, defValue, 30000, abCaller);
    }

    /**
     * 获取ab测试缓存，如果没有则返回默认值
     */
    public <T> T fetchCache(String keyName, T defValue) {
        try {
            checkKey(keyName);
            checkDefault(defValue);
            AbTestEvents.reportPreget("fetchCacheABTest", keyName, null);
            return store.getValue(keyName, defValue);
        } catch (IllegalArgumentException e) {
            Logger2.logStackTrace(e);
            return defValue;
        }

    }
}
