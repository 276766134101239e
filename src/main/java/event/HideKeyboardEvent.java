package event;

/**
 * EventBus event asking the open pages to hide the soft keyboard (posted when a list is dragged).
 */
public class HideKeyboardEvent {
}
