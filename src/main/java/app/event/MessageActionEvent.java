package app.event;

/**
 * A named action for the message pages, such as "clear" or "refresh".
 */
public class MessageActionEvent {
    private final String action;

    public MessageActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
