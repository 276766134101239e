package mvp;

/**
 * Result of a model request: the parsed data, or the error code and message.
 */
public interface Callback<T> {

    void onSuccess(T data);

    void onFailure(int code, String msg);
}
