package app.network;

/**
 * Answer of a login-SDK HTTP request: the response body, or the error code and message.
 */
public interface RequestCallback extends listener.RequestCallback {

    void onSuccess(String response) throws Exception;

    void onError(int errorCode, String errorMsg);
}
