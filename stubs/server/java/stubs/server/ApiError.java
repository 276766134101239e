package stubs.server;

/**
 * A failure a handler reports to the app inside the usual envelope: the code goes to "code" and the
 * text to "msg", with no "result".
 */
final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** Code the app reads as "not logged in"; it then drops the local login and offers a new one. */
    static final int NOT_LOGGED_IN = 11002;
    /** Generic refusal: bad or missing parameter, unknown id, wrong verification code. */
    static final int FAILED = 10001;
    /** Code the app reads as "verify this phone number": it then shows the SMS code field. */
    static final int CODE_REQUIRED = 13006;

    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    static ApiError failed(String msg) {
        return new ApiError(FAILED, msg);
    }
}
