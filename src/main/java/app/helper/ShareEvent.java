package app.helper;

/**
 * Asks the splash screen to open the share page once it is ready.
 */
public class ShareEvent {
}
