package event;

/**
 * EventBus event: the login page closed.
 */
public class LoginCloseEvent {
}
