package app.common;

import android.content.Context;

import com.sellavo.play.ui.login.LoginActivity;

/**
 * Entry to the login page for screens that need a logged-in user.
 */
public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void startLogin(Context context) {
        LoginActivity.startLogin(context);
    }
}
