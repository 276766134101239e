package event;

/**
 * EventBus event: a comment was posted for another game than the one the editor was opened for.
 */
public class GameChangeEvent {
    private final long originalGameId;
    private final long gameId;

    public GameChangeEvent(long originalGameId, long gameId) {
        this.originalGameId = originalGameId;
        this.gameId = gameId;
    }

    public long getOriginalGameId() {
        return originalGameId;
    }

    public long getGameId() {
        return gameId;
    }
}
