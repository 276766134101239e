package event;

/**
 * EventBus event: a game was removed from the message settings' game list.
 */
public class MsgGameRemovedEvent {
    private final long gid;

    public MsgGameRemovedEvent(long gid) {
        this.gid = gid;
    }

    public long getGid() {
        return gid;
    }
}
