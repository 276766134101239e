package events;

/**
 * EventBus event: the block status between the current user and another user changed.
 */
public class UserStatusEvent {
    private final long userId;
    private final int status;

    public UserStatusEvent(long userId, int status) {
        this.userId = userId;
        this.status = status;
    }

    public long getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }
}
