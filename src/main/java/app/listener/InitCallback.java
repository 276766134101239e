package app.listener;

import com.m3839.sdk.login.bean.HykbUser;

/**
 * Outcome of the login SDK start-up: the cached user (null when a fresh login is needed), or the
 * error code and message.
 */
public interface InitCallback {

    void onInitSuccess(HykbUser user);

    void onInitError(int code, String message);

    /**
     * The SDK switched to another account; screens that show the account refresh it here.
     */
    default void onSwitchUser(boolean success, int code, HykbUser user) {
    }
}
