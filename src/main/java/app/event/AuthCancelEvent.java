package app.event;

/**
 * Posted when the user leaves the SDK authorisation page without granting it.
 */
public class AuthCancelEvent {
}
