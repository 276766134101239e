package stubs.server;

/**
 * A successful answer with its own message, for calls whose message the app shows as a toast
 * ("Followed", "Reserved"...), and, for the few calls whose success has a code of its own (the
 * popcorn transfer), its own code. Plain payloads get code 10000 and "success".
 */
final class Reply {

    final int code;
    final Object result;
    final String msg;

    private Reply(int code, Object result, String msg) {
        this.code = code;
        this.result = result;
        this.msg = msg;
    }

    static Reply ok(Object result, String msg) {
        return new Reply(10000, result, msg);
    }

    static Reply of(int code, Object result, String msg) {
        return new Reply(code, result, msg);
    }
}
