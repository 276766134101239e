package event;

/**
 * Posted by the comment checker when its check is over. It is a
 * {@link CommentCheckFinishedEvent}, so the pages waiting for that receive it.
 */
public class CommentCheckEvent extends CommentCheckFinishedEvent {
}
