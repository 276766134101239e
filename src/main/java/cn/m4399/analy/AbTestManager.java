/*
 * Serves A/B experiment parameters to callers from a network fetch and two local copies. Fetches
 * run one at a time on a static single-thread executor. fetchSync builds a MediaInfo request,
 * saves the raw response to the AbTestCache store, parses it, and merges the listed layers into
 * the EventQueueHolder, which cached lookups read through ExperimentParam.fromConfig. The public
 * entry points validate their arguments and then take one of three paths. fetchCache reads the
 * holder synchronously. fastFetch tries the holder first and then races a cache poll against a
 * timed network fetch. asyncFetch waits only for the network. PendingFetch lets each request
 * notify its listener at most once.
 */
package cn.m4399.analy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import cn.m4399.analy.spi.IAsyncCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A/B 测试客户端, 用于从服务端获取实验信息, 并在本地缓存.
 *
 * <p>获取实验参数时, 如果本地已有值, 则直接返回, 否则, 先请求服务端实时获取, 超时返回指定默认值.
 *
 * <p>AB test entry.
 */
public final class AbTestManager {

    /**
     * Tracks one outstanding parameter request whose result may come from a cache poll, a network
     * callback or a timeout task, possibly on different threads. The first succeed or fail call
     * flips finished through compareAndSet, and only that call dispatches to the listener and
     * reports the outcome; later calls do nothing. startTime is taken at construction, so the
     * reported duration covers the whole wait.
     */
    public static class PendingFetch<T> {
        public final String source;
        public final String key;
        public final T defaultValue;
        public final int timeout;
        public final ListenerDispatcher<T> listener;
        public final AtomicBoolean finished = new AtomicBoolean(false);
        public final long startTime = SystemClock.elapsedRealtime();

        public PendingFetch(String source, String key, T defaultValue, int timeout,
                            ListenerDispatcher<T> listener) {
            this.source = source;
            this.key = key;
            this.defaultValue = defaultValue;
            this.timeout = timeout;
            this.listener = listener;
        }

        /**
         * Dispatches with the error flag false and the found value. key + "" turns a null key into
         * the text "null" for the report.
         */
        public void succeed(String type, T value) {
            if (finished.compareAndSet(false, true)) {
                listener.dispatch(false, key, type, value);
                AbTestEvents.reportGot(source, key + "", value, defaultValue,
                        timeout, null,
                        SystemClock.elapsedRealtime() - startTime);
            }
        }

        public void fail() {
            failWithReason(null);
        }

        /**
         * Dispatches the default value with the error flag true. The reason is logged in debug
         * mode even when the request was already finished. fail passes null, which skips the log
         * and reports no reason.
         */
        public void failWithReason(String reason) {
            if (AnalyticsSdk.isDebugMode() && reason != null) {
                Logger.error(reason);
            }
            if (finished.compareAndSet(false, true)) {
                listener.dispatch(true, key, null, defaultValue);
                AbTestEvents.reportGot(source, key + "", null, defaultValue,
                        timeout, reason,
                        SystemClock.elapsedRealtime() - startTime);
            }
        }

        public boolean isFinished() {
            return finished.get();
        }
    }

    /**
     * Shared by all managers: fetches queue here and run strictly one after another, so saving and
     * merging one response finish before the next fetch builds its request.
     */
    public static final ExecutorService executor =
            Executors.newSingleThreadExecutor();
    public final LooperHandler handler;
    public final ABTestFetcher client;
    /**
     * Parsed experiment data that cached lookups read; fetches replace it with a newly merged
     * object.
     */
    public final EventQueueHolder cache;
    /**
     * Holds the raw server response saved by fetchSync; buildRequest and fetchWhenReady read it
     * back.
     */
    public final AbTestCache store;

    public AbTestManager() {
        handler = LooperHandler.getInstance();
        client = new ABTestFetcher();
        cache = new EventQueueHolder();
        store = new AbTestCache();
    }

    public static void triggerFetch(AbTestManager manager) {
        manager.fetch();
    }

    public static LooperHandler getHandler(AbTestManager manager) {
        return manager.handler;
    }

    public static ExperimentParam resolveValue(AbTestManager manager,
                                               ABExperimentData config,
                                               String key,
                                               Object defaultValue) {
        return manager.lookupValue(config, key, defaultValue);
    }

    public static ExperimentParam resolveCachedValue(AbTestManager manager,
                                                     String key,
                                                     Object defaultValue) {
        return manager.resolveCached(key, defaultValue);
    }

    /**
     * Runs on the executor thread. Lack of network, a response code other than 1, or an exception
     * from the fetcher or parser is logged and passed to callback.onFailure with errno -1 and the
     * exception message. A null callback is skipped.
     */
    private void fetchSync(final IAsyncCallback<ABExperimentData> callback) {
        try {
            if (!NetworkUtils.isNetworkAvailable(AnalyticsSdk.getContext()))
                throw new Exception("网络不可用");

            // 构建请求
            final MediaInfo request = buildRequest();
            // 请求新版本
            final AbTestResponse response = client.fetch(request);

            if (response.getCode() != 1)
                    throw new Exception(response.getMessage());

            // 更新缓存数据
            final AbTestResponse.ResponseData v = response.getData();
            // The raw response is saved before merging. The next buildRequest then sends its
            // timestamp and experiments.
            store.save(v);

            // 更新标记值
            List<String> updateKeys = v.getUpdateMemory();
            ABExperimentData latest = ResponseParser.parse(v);
            // Only layers listed in updateMemory are merged into the holder. When the list is null
            // or empty, the holder keeps its previous data, although the report and the callback
            // below still use the newly parsed latest.
            applyUpdate(updateKeys, latest);
            // 上报实验进组
            EventRegistry.reportBatch(latest);
            // 回调
            if (callback != null) {
                // The callback receives the parsed response, not the merged holder, so
                // fetchWithTimeout resolves keys against what this fetch returned.
                callback.onSuccess(latest);
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
            if (callback != null) {
                callback.onFailure(-1,
                        e.getMessage());
            }
        }
    }

    // 构建请求: 应用标识, 设备信息及本地缓存的实验信息
    public final MediaInfo buildRequest() {
        MediaInfo request = new MediaInfo();
        request.setMediaId(AnalyticsSdk.getAppId());

        MediaInfo.BaseInfo device = new MediaInfo.BaseInfo();
        // Device fields are read from the engine at call time, so each fetch sends the current
        // ids, such as the vid.
        CollectedDeviceInfo engine = AnalyticsSdk.getEngine();
        device.setUid(engine.getUid());
        device.setVid(engine.getVid());
        device.setDistinctId(engine.getDistinctId());
        device.setAppVersion(engine.getAppVersion());
        device.setVersionCode(engine.getVersionCode());
        device.setSystem(engine.getSystemVersion());
        device.setBrand(engine.getBrand());
        device.setManufacturer(engine.getManufacturer());
        device.setModel(engine.getModel());
        device.setChannel(engine.getChannel());
        request.setBaseInfo(device);

        // Without a saved response, the request carries only app and device info.
        AbTestResponse.ResponseData cached = store.load();
        if (cached != null) {
            MediaInfo.AbTestVersion cacheInfo = new MediaInfo.AbTestVersion();
            cacheInfo.setTimeStamp(cached.getTimeStamp());
            cacheInfo.setAbtestInfo(cached.getAbtestInfo());
            request.setAbtestVersion(cacheInfo);
        }
        return request;
    }

    /**
     * 获取实验结果. 当本地缓存了实验结果, 则会在 {@code ctx} 可用(onResume) 后拉取.
     *
     * @param context 上下文, 可为 Application.
     */
    public void fetchWhenReady(Context context) {
        // 从快照恢复缓存并恢复标记
        final AbTestResponse.ResponseData v = store.load();
        // Saved data is parsed, reported and put into the holder before any fetch, so cached
        // lookups answer at once. A non-Activity context defers the fetch to the first Activity
        // resume, and the callback unregisters itself so it fetches only once. An Activity
        // context, or no saved data, fetches immediately.
        if (v != null) {
            ABExperimentData config = ResponseParser.parse(v);

            EventRegistry.reportBatch(config);
            cache.setQueue(config);

            if (!(context instanceof Activity)) {
                final Application app = ((Application) context.getApplicationContext());
                app.registerActivityLifecycleCallbacks(new SimpleActivityCallbacks() {
                    @Override
                    public void onActivityResumed(Activity activity) {
                        super.onActivityResumed(activity);

                        triggerFetch(AbTestManager.this);
                        app.unregisterActivityLifecycleCallbacks(this);
                    }
                });
            } else {
                fetch();
            }
        } else {
            fetch();
        }
    }

    /**
     * A null or empty key list leaves the holder unchanged.
     */
    public final void applyUpdate(List<String> updateKeys,
                                  ABExperimentData latest) {
        if (updateKeys == null || updateKeys.size() <= 0)
            return;
        // 合并
        ABExperimentData config = mergeConfigs(cache.getQueue(), latest,
                updateKeys);
        // 保存新值
        cache.setQueue(config);
    }

    /**
     * 获取实验结果
     *
     * @param callback 回调
     */
    public final void fetchAsync(final IAsyncCallback<ABExperimentData> callback) {
        // Returns at once; the callback, if any, runs later on the executor thread.
        executor.submit(() -> fetchSync(callback));
    }

    public final void fetch() {
        this.fetchAsync(null);
    }

    /**
     * 获取实验参数. 本地有值, 直接返回, 否则, 再请求.
     *
     * @param key          参数名
     * @param defaultValue 默认值
     * @param millis       允许的最大请求时间
     */
    public <T> void fetchFast(String key,
                              T defaultValue,
                              int millis,
                              ListenerDispatcher<T> listener) {
        // A cache hit succeeds synchronously on the caller's thread. On a miss two paths race. One
        // runnable re-reads the cache every 2 ms until it hits or millis pass. fetchWithTimeout
        // fetches from the network with its own millis timer. With millis 50 and no data arriving,
        // whichever of the poll and the network timer fails first dispatches the default, and
        // PendingFetch ignores the other's fail.
        PendingFetch<T> pending = new PendingFetch<>(
                "fastFetchABTest", key, defaultValue, millis, listener);

        ExperimentParam<T> param = resolveCached(key, defaultValue);
        if (param != null) {
            pending.succeed(param.type, param.value);
        } else {
            Runnable timeoutTask = new Runnable() {
                final long start = SystemClock.elapsedRealtime();

                @Override
                public void run() {
                    // Stops polling once another path has finished the request.
                    if (pending.isFinished()) return;
                    long elapsed = SystemClock.elapsedRealtime() - start;
                    ExperimentParam<T> result = resolveCached(key, defaultValue);
                    if (result != null) {
                        pending.succeed(result.type, result.value);
                    } else if (elapsed < millis) {
                        // Re-posts itself. elapsed counts from the runnable's creation, so polling
                        // ends once millis have passed.
                        getHandler(AbTestManager.this).postDelayed(this, 2);
                    } else {
                        pending.fail();
                    }
                }
            };
            handler.postDelayed(timeoutTask, 2);

            // 请求结果
            fetchWithTimeout(key, defaultValue, millis, pending);
        }
    }

    /**
     * Takes incoming experiments whose layerId is in updateKeys, then existing experiments whose
     * layerId is not. Example: updateKeys [L1], existing {L1:a, L2:b} and incoming {L1:c, L3:d}
     * give [c, b]. The old L1 entry is replaced, L2 is kept, and L3 is dropped because it is not
     * listed.
     */
    public final ABExperimentData mergeConfigs(ABExperimentData existing,
                                               ABExperimentData incoming,
                                               List<String> updateKeys) {
        // 都取出列表
        List<ABExperiment> existingList = existing.getExperiments();
        List<ABExperiment> incomingList = incoming.getExperiments();

        // 合并
        List<ABExperiment> merged = new ArrayList<>();
        // 需要更新的层取新值, 其余保留旧值
        for (ABExperiment e : incomingList) {
            if (updateKeys.contains(e.layerId)) {
                merged.add(e);
            }
        }
        for (ABExperiment e : existingList) {
            if (!updateKeys.contains(e.layerId)) {
                merged.add(e);
            }
        }

        return new ABExperimentData(merged);
    }

    /**
     * @hide
     */
    public final <T> ExperimentParam<T> resolveCached(String key,
                                                      T defaultValue) {
        // Reads whatever data the holder has at call time; before any load or fetch, that is an
        // empty experiment list.
        return lookupValue(cache.getQueue(), key, defaultValue);
    }

    public final <T> ExperimentParam<T> lookupValue(ABExperimentData config,
                                                    String key,
                                                    T defaultValue) {
        // Callers treat a null result as a miss and fall back to the default value.
        return ExperimentParam.fromConfig(config, key, defaultValue);
    }

    /**
     * 异步获取实验参数.
     *
     * @param key          参数名
     * @param defaultValue 默认值
     * @param timeout      允许的最大请求时间
     */
    public <T> void fetchAsyncABTest(String key,
                                     T defaultValue,
                                     int timeout,
                                     ListenerDispatcher<T> listener) {
        // Skips the cache and always waits for the network or the timeout.
        PendingFetch<T> pending = new PendingFetch<>(
                "asyncFetchABTest", key, defaultValue, timeout, listener);

        fetchWithTimeout(key, defaultValue, timeout, pending);
    }

    /**
     * @hide
     */
    public final <T> void fetchWithTimeout(final String key,
                                           final T defaultValue,
                                           final int timeout,
                                           final PendingFetch<T> pending) {
        // 启动超时检测
        final Runnable timeoutTask = () -> {
            if (AnalyticsSdk.isDebugMode()) {
                Logger.error("请求超时:%s", key);
            }

            pending.fail();

            // 记录超时事件
            AbTestEvents.reportTimeout(key, defaultValue,
                    timeout);
        };
        // The timeout task runs only if neither network callback removed it within timeout ms. It
        // then fails the request with the default and records a timeout event.
        handler.postDelayed(timeoutTask, timeout);

        // 起动异步请求
        fetchAsync(new IAsyncCallback<ABExperimentData>() {
            @Override
            public void onSuccess(ABExperimentData extra) {
                getHandler(AbTestManager.this).remove(timeoutTask);

                // Resolves the key in the data this fetch returned; a null result fails the
                // request with the default even if the holder had a value.
                ExperimentParam<T> result = resolveValue(AbTestManager.this,
                        extra, key, defaultValue);
                if (result != null) {
                    pending.succeed(result.type, result.value);
                } else {
                    pending.fail();
                }
            }

            @Override
            public void onFailure(int errno, String errmsg) {
                getHandler(AbTestManager.this).remove(timeoutTask);

                // Fails with the default, then records the request failure with the error message.
                pending.fail();

                // 记录请求失败事件
                AbTestEvents.reportRequestFailure(key, defaultValue,
                        timeout, errmsg);
            }
        });
    }

    /**
     * 获取缓存的实验 key 对应的参数值. 若实验存在, 若命中则返回实验值即记为实验命中状态, 否则, 返回默认值.
     * 若实验不存在, 返回默认值.
     *
     * @param key          参数名
     * @param defaultValue 默认值
     * @return 指定实验的 key 对应的值
     */
    public <T> T getValue(String key, T defaultValue) {
        // Synchronous cache read. A hit is recorded through EventRegistry.recordEvent and
        // reported, then its value is returned. A miss reports a null value and returns
        // defaultValue. Both reports pass null for the timeout, since no request is made.
        long start = SystemClock.elapsedRealtime();

        // 从缓存中匹配参数
        ExperimentParam<T> param = resolveCached(key, defaultValue);

        if (param != null) {
            String type = param.type;
            T value = param.value;

            // 标记命中 "实验"
            EventRegistry.recordEvent(key, type, value);

            AbTestEvents.reportGot("fetchCacheABTest", key, value, defaultValue,
                    null, null,
                    SystemClock.elapsedRealtime() - start);

            return value;
        } else {
            AbTestEvents.reportGot("fetchCacheABTest", key, null, defaultValue,
                    null, null,
                    SystemClock.elapsedRealtime() - start);

            return defaultValue;
        }
    }

    /**
     * Restores saved experiments and starts a fetch through fetchWhenReady.
     */
    public void init(Context context) {
        fetchWhenReady(context);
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
        // Uses a 30000 ms timeout.
        fastFetch(paramName, defValue, 30000, abCaller);
    }

    /**
     * @param paramName            param name
     * @param defValue             default value, can not be null
     * @param timeoutMilliseconds  timeout
     * @param abCaller             callback
     */
    public <T> void fastFetch(String paramName, T defValue, int timeoutMilliseconds, ListenerDispatcher<T> abCaller) {

        // Errors never reach the caller. A null listener throws before any dispatch, since there
        // is nothing to notify. An empty key or a null default first dispatches an error with
        // defValue and is then rethrown to the outer catch, which only logs it. Valid calls get
        // their timeout clamped and a preget report, then go to fetchFast.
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
            AbTestEvents.reportPreget("fastFetchABTest", paramName, timeoutMilliseconds);

            fetchFast(paramName, defValue, timeoutMilliseconds, abCaller);

        } catch (IllegalArgumentException e) {
            Logger.logStackTrace(e);
        }
    }

    public final void checkKey(String paramKey) throws IllegalArgumentException {
        if (StringUtils.isEmpty(paramKey)) {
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
     * Raises any timeout below 50 ms to 50 and sets no upper bound. Example: 10 or -1 become 50,
     * and 200 stays 200.
     */
    public final int clampTimeout(int timeoutMilliseconds) {
        final int minV = 50;
        if (timeoutMilliseconds < minV) {
            Logger.info("timeoutMillSeconds:%d不能小于最小值,设为最小值:%d", timeoutMilliseconds, 50);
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

        // Applies the same validation and clamping as fastFetch, then calls fetchAsyncABTest,
        // which never consults the cache first.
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

            fetchAsyncABTest(paramName, defValue, timeoutMilliseconds, abCaller);

        } catch (IllegalArgumentException e) {
            Logger.logStackTrace(e);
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
        // Invalid arguments are logged and defValue is returned, which for a null default means
        // null.
        try {
            checkKey(keyName);
            checkDefault(defValue);
            AbTestEvents.reportPreget("fetchCacheABTest", keyName, null);
            return getValue(keyName, defValue);
        } catch (IllegalArgumentException e) {
            Logger.logStackTrace(e);
            return defValue;
        }

    }
}
