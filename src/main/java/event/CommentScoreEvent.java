package event;

/**
 * Posted when the comment list of a game loads its score and comment count. It is a
 * {@link GameCommentChangedEvent}, so the game's detail page updates its header from it.
 */
public class CommentScoreEvent extends GameCommentChangedEvent {

    public CommentScoreEvent(long gameId, String commentNum, float score) {
        super(gameId, commentNum, score);
    }
}
