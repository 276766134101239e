package app.messagepage;

/**
 * The "game" tab of the message screen: the game message list, for all games at once.
 */
public class MessagePageFragment extends MessageListFragment {
}
