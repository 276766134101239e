package event;

/**
 * EventBus event: the check before writing a comment has finished, whatever its outcome.
 */
public class CommentCheckFinishedEvent {
}
