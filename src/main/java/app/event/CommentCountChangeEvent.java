package app.event;

/**
 * Posted when the comment count of a game changed (as formatted text), with the user's own score.
 */
public class CommentCountChangeEvent {
    private final long gameId;
    private final String count;
    private final float myScore;

    public CommentCountChangeEvent(long gameId, String count, float myScore) {
        this.gameId = gameId;
        this.count = count;
        this.myScore = myScore;
    }

    public long getGameId() {
        return gameId;
    }

    public String getCount() {
        return count;
    }

    public float getMyScore() {
        return myScore;
    }
}
