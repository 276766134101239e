/*
 * Pairs an HttpRequest with the TaskScheduler that runs it. execute hands this request to the
 * scheduler's pool and returns its response. The canceled flag is volatile, so a dispatcher thread
 * sees a cancel made on another thread.
 */
package cn.m4399.analy;

public class NetworkRequest {
    public final HttpRequest options;
    public volatile boolean canceled;
    public final TaskScheduler stack;

    /**
     * An inner, non-static class, so each Delivery is created from a NetworkRequest instance. A
     * null listener drops both outcomes.
     */
    public class Delivery {
        public ResponseCallback listener;
        public NetworkRequest request;

        public void deliverError(Exception e) {
            if (this.listener == null) return;
            this.listener.onFailure(e);
        }

        public void deliverResponse(HttpResponse response) {
            if (this.listener == null) return;
            this.listener.onSuccess(response);
        }

        /**
         * Reads options from the request field, not from the enclosing instance.
         */
        public HttpRequest getRequest() {
            return NetworkRequest.optionsOf(request);
        }
    }
    public NetworkRequest(TaskScheduler stack, HttpRequest options) {
        this.stack = stack;
        this.options = options;
    }

    public HttpResponse execute() throws Exception {
        return this.stack.getPool().execute(this);
    }

    public boolean isCanceled() {
        return this.canceled;
    }

    public HttpRequest getOptions() {
        return this.options;
    }

    public static HttpRequest optionsOf(NetworkRequest request) {
        return request.options;
    }
}
