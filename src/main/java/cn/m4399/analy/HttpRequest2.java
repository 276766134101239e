package cn.m4399.analy;

import java.util.Map;

public class HttpRequest2 {
    public String url;
    public String method;
    public int timeout;
    public Map<String, String> headers;
    public RequestBody2 body;
    public volatile boolean retryable;

    /**
     * Defaults: method GET, timeout 3000, not retryable.
     */
    public static class Builder {
        public String url;
        public String method;
        public int timeout;
        public Map<String, String> headers;
        public RequestBody2 body;
        public volatile boolean retryable;

        public Builder() {
            method = "GET";
            timeout = 3000;
            retryable = false;
        }

        public HttpRequest2.Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public HttpRequest2.Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Setting a body switches the method to POST. There is no method setter, so a request
         * without a body stays GET.
         */
        public HttpRequest2.Builder setBody(RequestBody2 body) {
            method = "POST";
            this.body = body;
            return this;
        }

        public HttpRequest2 build() {
            // Copies the current field values into the request. The headers map and body are
            // shared by reference.
            return new HttpRequest2(url, method, timeout, headers, body, retryable);
        }
    }

    public HttpRequest2(String url, String method, int timeout, Map<String, String> headers, RequestBody2 body, boolean retryable) {
        this.url = url;
        this.method = method;
        this.timeout = timeout;
        this.headers = headers;
        this.body = body;
        this.retryable = retryable;
    }

    public RequestBody2 getBody() {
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
