package listener;

/**
 * Told that the big-event entry of a game detail page was tapped.
 */
public interface EventCallback {

    void onCallback();
}
