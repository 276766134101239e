package app.login;

import android.app.Activity;
import init.InitCallback;
import bean.LoginError;

/**
 * Turns login results into InitCallback calls for the given activity.
 */
public class LoginCallbackAdapter implements LoginResultListener {

    public final InitCallback callback;
    public final Activity activity;

    public LoginCallbackAdapter(LoginManager manager, InitCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg) {
        if (callback != null) {
            User cachedInfo = LoginSdk.buildCachedUser();
            callback.onResult(true, code, cachedInfo);
        }
        // Anti-addiction starts on every success, even when callback is null.
        LoginSdk.startZenvaRio(activity);
    }

    @Override
    public void onFailure(LoginError error) {
        if (callback != null) {
            // On failure only the error code is passed, with no user.
            callback.onResult(false, error.getCode(), null);
        }
    }
}
