package event;

/**
 * EventBus event asking the device page to reload its play-duration devices.
 */
public class DurationRefreshEvent {
}
