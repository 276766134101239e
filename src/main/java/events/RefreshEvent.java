package events;

/**
 * EventBus event asking the user home page to load its data again.
 */
public class RefreshEvent {
}
