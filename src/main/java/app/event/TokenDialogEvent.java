package app.event;

/**
 * Asks the global handler to load and show the token dialog.
 */
public class TokenDialogEvent {
}
