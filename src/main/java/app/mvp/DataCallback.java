package app.mvp;

/**
 * Result of a login-SDK model request: the parsed data, or the error code and message.
 *
 * @param <T> the type of the parsed data
 */
public interface DataCallback<T> {

    void onData(T data);

    void onError(int code, String msg);
}
