package events;

/**
 * EventBus event: the follow state of a user (type 1) or another kind of target changed.
 */
public class AttentionChangeEvent {
    private final int type;
    private final long id;
    private final int state;

    /**
     * @param type  what was followed or unfollowed (1: a user)
     * @param id    its id
     * @param state the new follow state
     */
    public AttentionChangeEvent(int type, long id, int state) {
        this.type = type;
        this.id = id;
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public int getState() {
        return state;
    }
}
