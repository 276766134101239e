package app.result;

/**
 * A failed login-SDK step. The named results carry the SDK's fixed codes.
 */
public class ErrorResult extends BaseResult {

    public static final int CODE_UNAVAILABLE = 1001;
    public static final int CODE_EXIT_CLICKED = 1002;
    public static final int CODE_INCOMPLETE_USER = 1003;
    public static final int CODE_LOGIN_FAILED = 1004;

    public ErrorResult(int code, String msg) {
        super(code, msg);
    }

    /**
     * The app cannot run the SDK in this environment.
     */
    public static ErrorResult unavailable() {
        return new ErrorResult(CODE_UNAVAILABLE, "environment unavailable");
    }

    /**
     * The user closed the app from the exit dialog.
     */
    public static ErrorResult exitClicked() {
        return new ErrorResult(CODE_EXIT_CLICKED, "exit clicked");
    }

    /**
     * The login page returned without all user fields.
     */
    public static ErrorResult incompleteUser() {
        return new ErrorResult(CODE_INCOMPLETE_USER, "incomplete user info");
    }

    public static ErrorResult loginFailed() {
        return new ErrorResult(CODE_LOGIN_FAILED, "login failed");
    }
}
