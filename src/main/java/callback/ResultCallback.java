package callback;

/**
 * Receives the result of an asynchronous task.
 *
 * @param <T> the result type
 */
public interface ResultCallback<T> {

    void onResult(T result);
}
