package event;

/**
 * Posted when the login page closes with nobody logged in. It is a {@link LoginCloseEvent}, so
 * a caller waiting for the login learns of it.
 */
public class LoginCancelEvent extends LoginCloseEvent {
}
