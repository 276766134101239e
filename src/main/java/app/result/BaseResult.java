package app.result;

/**
 * Code and message of a login-SDK outcome.
 */
public class BaseResult {

    private final int code;
    private final String msg;

    public BaseResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
