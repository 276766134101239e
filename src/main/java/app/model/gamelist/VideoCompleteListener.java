package app.model.gamelist;

/**
 * Told when a video played to its end.
 */
public interface VideoCompleteListener {

    void onComplete();
}
