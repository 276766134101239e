package app.model.gamelist;

/**
 * Player actions reported for statistics. Each callback has an empty default, so listeners
 * override only what they count.
 */
public interface VideoPlayListener {

    default void onPlay() {
    }

    default void onVideoPlay() {
    }

    default void onPause() {
    }

    default void onVideoReset() {
    }

    default void onVideoIdle() {
    }

    default void onSoundSwitch() {
    }

    default void onFullScreen() {
    }

    default void onOtherEvent() {
    }
}
