/*
 * Holds the status code, headers and optional body of one HTTP exchange. Because it is Closeable,
 * it can sit in try-with-resources so the body is released when reading ends.
 */
package cn.m4399.analy;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class HttpResponse implements Closeable {

    public final int code;
    /**
     * Each header name maps to the list of all its values.
     */
    public final Map<String, List<String>> headers;
    public final HttpResponseBody body;

    public HttpResponse(int code, Map<String, List<String>> headers, HttpResponseBody body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Closing releases the body. A response without a body closes as a no-op.
     */
    @Override
    public void close() throws IOException {
        if (body != null) {
            body.close();
        }
    }

    public HttpResponseBody getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }
}
