package callback;

/**
 * Told whether an image load succeeded.
 */
public interface LoadListener {

    void onSuccess();

    void onFailure();
}
