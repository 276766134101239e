package app.util;

import app.http2.CryptoUtils;

/**
 * Request signature of the login SDK: MD5 over the game id, account, action, time and extra
 * value, joined in that order.
 */
public final class SignUtils {

    private SignUtils() {
    }

    public static String sign(String gameId, String account, String action, String time, String extra) {
        return CryptoUtils.hashMd5(gameId + account + action + time + extra);
    }
}
