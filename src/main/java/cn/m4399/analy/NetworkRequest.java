package cn.m4399.analy;

public class NetworkRequest {
    public final HttpRequest2 options;
    public volatile boolean canceled;
    public final TaskScheduler stack;

    /**
     * With no listener, results and errors are dropped without notice.
     */
    public class Delivery {
        public ResponseCallback listener;
        public NetworkRequest request;

        public void deliverError(Exception e) {
            if (this.listener == null) return;
            this.listener.onFailure(e);
        }

        public void deliverResponse(HttpResponse2 response2) {
            if (this.listener == null) return;
            this.listener.onSuccess(response2);
        }

        /**
         * Reads the options of the request field, which must be set before this is called.
         */
        public HttpRequest2 getRequest() {
            return NetworkRequest.optionsOf(request);
        }
    }
    public NetworkRequest(TaskScheduler stack, HttpRequest2 options) {
        this.stack = stack;
        this.options = options;
    }

    /**
     * Hands this request to the scheduler's pool and returns what the pool returns.
     */
    public HttpResponse2 execute() throws Exception {
        return this.stack.getPool().execute(this);
    }

    public boolean isCanceled() {
        return this.canceled;
    }

    public HttpRequest2 getOptions() {
        return this.options;
    }

    public static HttpRequest2 optionsOf(NetworkRequest request) {
        return request.options;
    }
}
