/*
 * Hands out a new MessageListFragment on each createFragment call; routers come only from create.
 */
package app.messagepage;

/**
 * Creates the bare game message list.
 */
public class MessageListRouter {

    private MessageListRouter() {
    }

    public static MessageListRouter create() {
        return new MessageListRouter();
    }

    public MessageListFragment createFragment() {
        return new MessageListFragment();
    }
}
