/*
 * Holds the URL, method, timeout, headers, body and retry flag of one HTTP call, usually filled
 * through Builder. The builder starts as a GET with a timeout of 3000 and retries off; giving it a
 * body switches it to POST. build copies the builder's current field values into a new request, so
 * later setter calls on the builder do not change requests already built.
 */
package cn.m4399.analy;

import java.util.Map;

public class HttpRequest {
    public String url;
    public String method;
    public int timeout;
    public Map<String, String> headers;
    public RequestBody body;
    /**
     * Volatile so a change made from another thread is seen by the next isRetryable call.
     */
    public volatile boolean retryable;

    public static class Builder {
        public String url;
        public String method;
        public int timeout;
        public Map<String, String> headers;
        public RequestBody body;
        /**
         * The builder has no setter for timeout or retryable, so built requests keep 3000 and
         * false unless these public fields are assigned directly.
         */
        public volatile boolean retryable;

        public Builder() {
            method = "GET";
            timeout = 3000;
            retryable = false;
        }

        public HttpRequest.Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public HttpRequest.Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public HttpRequest.Builder setBody(RequestBody body) {
            // The method becomes POST even for a null body and stays POST; no setter switches the
            // builder back to GET.
            method = "POST";
            this.body = body;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(url, method, timeout, headers, body, retryable);
        }
    }

    public HttpRequest(String url, String method, int timeout, Map<String, String> headers, RequestBody body, boolean retryable) {
        this.url = url;
        this.method = method;
        this.timeout = timeout;
        this.headers = headers;
        this.body = body;
        this.retryable = retryable;
    }

    public RequestBody getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public String getMethod() {
        return method;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getUrl() {
        return url;
    }
}
