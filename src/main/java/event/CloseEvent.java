package event;

/**
 * EventBus event asking the open mini-game browser to close.
 */
public class CloseEvent {
}
