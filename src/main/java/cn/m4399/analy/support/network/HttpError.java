package cn.m4399.analy.support.network;

/**
 * A failed request of the SDK's HTTP client: no response, a bad status or an I/O error.
 */
public class HttpError extends Exception {

    public HttpError(String message) {
        super(message);
    }

    public HttpError(Throwable cause) {
        super(cause);
    }
}
