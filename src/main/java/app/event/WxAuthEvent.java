package app.event;

/**
 * Result of a WeChat call: type 1 is login or share, errCode 1 a granted login with its code in
 * data, status 2 a completed share.
 */
public class WxAuthEvent {
    private final int type;
    private final int errCode;
    private final int status;
    private final Object data;

    public WxAuthEvent(int type, int errCode, int status, Object data) {
        this.type = type;
        this.errCode = errCode;
        this.status = status;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }
}
