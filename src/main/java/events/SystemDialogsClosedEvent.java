package events;

/**
 * EventBus event: the system asked to close its dialogs (home or recent-apps key pressed).
 */
public class SystemDialogsClosedEvent {
}
