/*
 * Holds request settings and owns a RequestDispatcher that starts at construction. The no-argument
 * and builder constructors use 3 threads, 5000 ms and 1 retry, and the builder's contents are not
 * read. getDefault returns one shared instance, created when DefaultHolder is first used.
 */
package cn.m4399.analy;

public class RequestConfig {
    public final RequestDispatcher retryPolicy;
    public final int retryCount;
    public final int timeoutMs;

    public RequestConfig(RequestConfigBuilder builder) {
        this();
    }

    public RequestConfig() {
        this(3, 5000, 1);
    }

    public RequestConfig(int threadNum, int timeout, int retryCount) {
        // Limits are checked before the dispatcher is created and started, so an invalid value
        // throws without starting a thread.
        if (retryCount > 8) {
            throw new IllegalArgumentException("retry_count to large");
        }
        if (timeout > 10000) {
            throw new IllegalArgumentException("timeout to large");
        }
        this.retryPolicy = new RequestDispatcher(threadNum);
        this.retryPolicy.start();
        this.timeoutMs = timeout;
        this.retryCount = retryCount;
    }

    public static class DefaultHolder {
        public static final RequestConfig defaultConfig = new RequestConfig(null);

        public static RequestConfig getInstance() {
            return defaultConfig;
        }
    }

    public static RequestConfig getDefault() {
        return DefaultHolder.getInstance();
    }

    public RequestDispatcher getRetryPolicy() {
        return this.retryPolicy;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getTimeoutMs() {
        return this.timeoutMs;
    }
}
