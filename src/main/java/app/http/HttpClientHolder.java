/*
 * Holds one shared OkHttpClient, built on first request with the given timeouts and a Dispatcher
 * that runs on AppThreadPool. A later request with different timeouts replaces the held client
 * with a copy derived from it, so the most recent timeouts apply to every later caller.
 * getDefaultClient asks for 7-second timeouts.
 */
package app.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    private static volatile HttpClientHolder instance;

    /**
     * Read and replaced only inside the synchronized getClient.
     */
    private OkHttpClient client;

    private OkHttpClient buildClient(long connectTimeout, long readTimeout,
                                     long writeTimeout, TimeUnit timeUnit) {
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, timeUnit)
                .readTimeout(readTimeout, timeUnit)
                .writeTimeout(writeTimeout, timeUnit)
                .dispatcher(new Dispatcher(AppThreadPool.getInstance()))
                .build();
    }

    public static HttpClientHolder getInstance() {
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so the compare-and-rebuild happens as one step. The comparison is in
     * milliseconds, so getClient(7000, 7000, 7000, MILLISECONDS) matches a client built with 7
     * SECONDS and causes no rebuild. newBuilder carries over the current client's dispatcher and
     * other settings.
     */
    public synchronized OkHttpClient getClient(long connectTimeout, long readTimeout,
                                  long writeTimeout, TimeUnit timeUnit) {
        if (client == null) {
            client = buildClient(connectTimeout, readTimeout, writeTimeout, timeUnit);
        } else {
            // 判断下超时是否有设置
            if (client.connectTimeoutMillis() != timeUnit.toMillis(connectTimeout)
                    || client.readTimeoutMillis() != timeUnit.toMillis(readTimeout)
                    || client.writeTimeoutMillis() != timeUnit.toMillis(writeTimeout)) {
                // 超时不同时基于当前 client 重新构建
                client = client.newBuilder()
                                .connectTimeout(connectTimeout, timeUnit)
                                .readTimeout(readTimeout, timeUnit)
                                .writeTimeout(writeTimeout, timeUnit)
                                .build();
            }
        }
        return client;
    }

    private HttpClientHolder() {}

    /**
     * 默认 client，连接、读、写超时均为 7 秒
     */
    public OkHttpClient getDefaultClient() {
        return getClient(7, 7, 7, TimeUnit.SECONDS);
    }
}
