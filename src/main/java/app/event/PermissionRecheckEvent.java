package app.event;

/**
 * Asks the installed-games page to check its permissions again.
 */
public class PermissionRecheckEvent {
}
