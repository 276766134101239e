package event;

/**
 * EventBus event for the page serving an outside app's request; type 1 means the user is now
 * logged in, so the request can go on.
 */
public class ActivityContract {
    private final int type;

    public ActivityContract(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
