package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.http2.SdkConfig;

/**
 * Login-SDK session kept on the device: the user as "id|type|token", the nickname and the time of
 * the first login in seconds.
 */
public final class LoginState {

    private static final String PREFS = "sdk_login_state";
    private static final String KEY_USER = "user";
    private static final String KEY_NICK = "nick";
    private static final String KEY_LOGIN_TIME = "login_time";
    private static final String KEY_FOREVER = "forever_valid";
    private static final String KEY_ANTI_START = "anti_start";

    private LoginState() {
    }

    private static SharedPreferences prefs() {
        return SdkConfig.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Marks the moment the play-time control started for this session.
     */
    public static void onAntiStart() {
        prefs().edit().putLong(KEY_ANTI_START, System.currentTimeMillis() / 1000).apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }

    /**
     * A login of validity type 0 never expires.
     */
    public static boolean isForeverValid() {
        return prefs().getBoolean(KEY_FOREVER, false);
    }

    public static void saveNick(String nick) {
        prefs().edit().putString(KEY_NICK, nick).apply();
    }

    public static String getNick() {
        return prefs().getString(KEY_NICK, "");
    }

    public static void saveUser(String userId, String type, String token) {
        prefs().edit()
                .putString(KEY_USER, userId + "|" + type + "|" + token)
                .putBoolean(KEY_FOREVER, "0".equals(type))
                .apply();
    }

    public static String getUserInfo() {
        return prefs().getString(KEY_USER, null);
    }

    public static void saveLoginTime(long seconds) {
        prefs().edit().putLong(KEY_LOGIN_TIME, seconds).apply();
    }

    public static long getFirstLoginTime() {
        return prefs().getLong(KEY_LOGIN_TIME, 0);
    }
}
