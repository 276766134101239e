package event;

/**
 * EventBus event: the list of devices of the play-duration feature changed.
 */
public class DeviceChangedEvent {
}
