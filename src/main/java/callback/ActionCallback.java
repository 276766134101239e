package callback;

/**
 * An action run later, e.g. when a request finished or a button was pressed.
 */
public interface ActionCallback {

    void call();
}
