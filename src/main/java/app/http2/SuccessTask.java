/*
 * Delivers a 200 response body to a RequestCallback's onSuccess;
 * UrlConnectionClient.handleResponse posts it through ThreadHelper.
 */
package app.http2;

import listener.RequestCallback;

public class SuccessTask implements Runnable {

    public final RequestCallback callback;
    public final String result;

    public SuccessTask(UrlConnectionClient client,
                       RequestCallback callback,
                       String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (callback != null) {
            try {
                // Exceptions thrown by onSuccess are caught and dropped here.
                callback.onSuccess(result);
            } catch (Exception e) {

            }
        }
    }
}
