package app.event;

/**
 * A follow relation changed. type: 1 user, 2 game, 4 firm; id is the target. status is the
 * server's attention status (2 and 4 mean following); follow is the plain flag.
 */
public class RelationChangedEvent {
    private final int type;
    private final long id;
    private final int status;
    private final boolean follow;

    public RelationChangedEvent(int type, long id, int status) {
        this.type = type;
        this.id = id;
        this.status = status;
        this.follow = status == 2 || status == 4;
    }

    public RelationChangedEvent(int type, long id, boolean follow) {
        this.type = type;
        this.id = id;
        this.status = follow ? 2 : 1;
        this.follow = follow;
    }

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public long getUserId() {
        return id;
    }

    public long getUid() {
        return id;
    }

    public long getTargetId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getAttentionStatus() {
        return status;
    }

    public int getRelation() {
        return status;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isAttention() {
        return follow;
    }
}
