package scrollevent;

/**
 * EventBus event posted by the game info page when the user asks to see the comments, so the
 * detail screen scrolls to its comment tab.
 */
public class CommentScrollEvent {
}
