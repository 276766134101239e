package app.event;

/**
 * Carries the token granted on the SDK authorisation page; an empty token means it failed.
 */
public class AuthResultEvent {
    private final String token;

    public AuthResultEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Reason code of a failed grant; 0 unless set.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
