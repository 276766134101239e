package event;

/**
 * EventBus event: a game detail page was opened for the game.
 */
public class GameDetailOpenedEvent {
    private final long gameId;

    public GameDetailOpenedEvent(long gameId) {
        this.gameId = gameId;
    }

    public long getGameId() {
        return gameId;
    }
}
