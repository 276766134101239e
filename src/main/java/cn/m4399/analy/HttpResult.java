/*
 * Immutable outcome of an HTTP call: either a body with a status code and headers, or an HttpError
 * with code -1 and a null body and null headers. isSuccess only checks that error is null, so a
 * successful result can carry any status code.
 */
package cn.m4399.analy;

import cn.m4399.analy.support.network.HttpError;

import java.util.List;
import java.util.Map;

public class HttpResult<T> {
    public final T body;
    public final HttpError error;
    public final int code;
    public final Map<String, List<String>> headers;

    public HttpResult(T body, int code, Map<String, List<String>> headers) {
        this.body = body;
        this.code = code;
        this.headers = headers;
        this.error = null;
    }

    public HttpResult(HttpError error) {
        this.error = error;
        this.headers = null;
        this.body = null;
        this.code = -1;
    }

    public static HttpResult<?> errorResult(HttpError error) {
        return new HttpResult<>(error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
