/*
 * Gives each client-side login failure a fixed code from 2001 to 2008 and a fixed English message,
 * with one factory method per code. Each call builds a new instance, carried as an ApiResult whose
 * data stays null.
 */
package bean;

/**
 * A login that could not be done or was given up, with the SDK's own error code (these codes are
 * the client's, apart from the server's result codes).
 */
public class LoginError extends ApiResult<Object> {

    /**
     * The codes run consecutively and each one is used by exactly one factory below, so a new
     * failure needs both its own constant and its own factory.
     */
    public static final int CODE_ACTIVITY_NULL = 2001;
    public static final int CODE_NETWORK_UNAVAILABLE = 2002;
    public static final int CODE_NOT_INITIALIZED = 2003;
    public static final int CODE_USER_INFO_FAILED = 2004;
    public static final int CODE_USER_CANCELLED = 2005;
    public static final int CODE_LOGIN_FAILED = 2006;
    public static final int CODE_LOGIN_CANCELLED = 2007;
    public static final int CODE_DIALOG_DISMISSED = 2008;

    /**
     * This constructor is public, so callers can also build an error with any code and message
     * beyond these eight.
     */
    public LoginError(int code, String msg) {
        super(code, msg);
    }

    public static LoginError activityNull() {
        return new LoginError(CODE_ACTIVITY_NULL, "activity is null");
    }

    public static LoginError networkUnavailable() {
        return new LoginError(CODE_NETWORK_UNAVAILABLE, "network unavailable");
    }

    public static LoginError notInitialized() {
        return new LoginError(CODE_NOT_INITIALIZED, "sdk not initialized");
    }

    public static LoginError userInfoFailed() {
        return new LoginError(CODE_USER_INFO_FAILED, "failed to get user info");
    }

    public static LoginError userCancelled() {
        return new LoginError(CODE_USER_CANCELLED, "cancelled by user");
    }

    public static LoginError loginFailed() {
        return new LoginError(CODE_LOGIN_FAILED, "login failed");
    }

    public static LoginError loginCancelled() {
        return new LoginError(CODE_LOGIN_CANCELLED, "login cancelled");
    }

    public static LoginError dialogDismissed() {
        return new LoginError(CODE_DIALOG_DISMISSED, "login dialog dismissed");
    }
}
