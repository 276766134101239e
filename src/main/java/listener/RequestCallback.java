package listener;

/**
 * Result of an HTTP request of the login SDK's client: the response text, or an error code and
 * message.
 */
public interface RequestCallback {

    void onSuccess(String response) throws Exception;

    void onError(int code, String msg);

    /**
     * The client's name for a failed request; the same as {@link #onError}.
     */
    default void onFailure(int code, String msg) {
        onError(code, msg);
    }
}
