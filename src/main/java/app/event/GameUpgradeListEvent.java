package app.event;

/**
 * Posted when the list of games with updates has been fetched; listeners read the list from the
 * upgrade manager.
 */
public class GameUpgradeListEvent {
}
