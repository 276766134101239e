package callback;

/**
 * Receives the result of a request.
 *
 * @param <T> the result type
 */
public interface ResponseCallback<T> {

    void call(T value);
}
