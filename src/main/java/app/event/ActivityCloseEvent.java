package app.event;

/**
 * Login state change broadcast: type 1 after a login, type 2 when the session ended (for example
 * an expired token, with the server code and message). The other getters read the same type under
 * the names the subscribers use.
 */
public class ActivityCloseEvent {
    private final int type;
    private final int code;
    private final String message;

    public ActivityCloseEvent(int type) {
        this(type, 0, null);
    }

    public ActivityCloseEvent(int type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return type;
    }

    public int getData() {
        return type;
    }

    public int getPosition() {
        return type;
    }
}
