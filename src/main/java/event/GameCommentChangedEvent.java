package event;

/**
 * EventBus event: a game's comment summary changed (its score and its comment count text).
 */
public class GameCommentChangedEvent {
    private final long gameId;
    private final String commentNum;
    private final float starData;

    public GameCommentChangedEvent(long gameId, String commentNum, float starData) {
        this.gameId = gameId;
        this.commentNum = commentNum;
        this.starData = starData;
    }

    public long getGameId() {
        return gameId;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public float getStarData() {
        return starData;
    }
}
