package app.messagepage;

/**
 * Creates the game tab of the message screen.
 */
public class MessagePageRouter {

    private MessagePageRouter() {
    }

    public static MessagePageRouter create() {
        return new MessagePageRouter();
    }

    public MessagePageFragment createFragment() {
        return new MessagePageFragment();
    }
}
