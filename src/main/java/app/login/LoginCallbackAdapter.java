/*
 * Bridges LoginResultListener outcomes to an InitCallback: on success it reports a cached user and
 * then starts a follow-up step on the stored activity, and on failure it passes the error's code
 * and message.
 */
package app.login;

import android.app.Activity;
import app.listener.InitCallback;
import com.m3839.sdk.login.bean.HykbUser;
import bean.LoginError;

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
            HykbUser cachedInfo = HykbSdk.buildCachedUser();
            callback.onInitSuccess(cachedInfo);
        }
        // This step runs even when callback is null, so every success reaches the activity.
        HykbSdk.startZenvaRio(activity);
    }

    @Override
    public void onFailure(LoginError error) {
        if (callback != null) {
            // On failure the error code and message are passed, with no user.
            callback.onInitError(error.getCode(), error.getMsg());
        }
    }
}
