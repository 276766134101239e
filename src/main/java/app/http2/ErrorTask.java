/*
 * Delivers a non-200 HTTP response to a RequestCallback as onFailure with the status code and the
 * connection's response message. UrlConnectionClient.handleResponse posts it through ThreadHelper.
 */
package app.http2;

import java.io.IOException;
import java.net.HttpURLConnection;

import listener.RequestCallback;

public class ErrorTask implements Runnable {

    public final RequestCallback callback;
    public final int code;
    public final HttpURLConnection connection;

    public ErrorTask(UrlConnectionClient client,
                     RequestCallback callback,
                     int code,
                     HttpURLConnection connection) {
        this.callback = callback;
        this.code = code;
        this.connection = connection;
    }

    @Override
    public void run() {
        if (callback != null) {
            try {
                // The message is read when the task runs; if that read throws IOException,
                // onFailure is not called at all.
                callback.onFailure(code, connection.getResponseMessage());
            } catch (IOException e) {

            }
        }
    }
}
