/*
 * Dialog whose buttons carry numeric action codes that the static handleAction dispatches: 20004
 * starts a new login through the singleton LoginManager, 20003 dismisses, reports user
 * cancellation and finishes the activity, and 20005 reports a login failure. Each branch reads the
 * init callback afresh, so a null callback just skips the report.
 */
package app.login;

import android.app.Activity;
import app.listener.InitCallback;
import bean.ApiResult;
import bean.LoginError;
import app.dialog.CommonDialog;
import util.ActivityUtils;
import com.sellavo.play.arch.utils.ClickUtils;
import app.util.Logger;

public class LoginDialog extends CommonDialog {

    public static void handleAction(LoginDialog loginDialog, int action) {
        Logger.info(loginDialog.TAG, "handleAction action:" + action);

        // Any code other than these three does nothing beyond the log line.
        switch (action) {
            case 20004:
                LoginManager loginManager = LoginManager.InstanceHolder.INSTANCE;
                Activity activity = loginDialog.activity;
                InitCallback callback = HykbSdk.getInitCallbackCopy();
                // A new adapter is built for each retry, so success or failure goes to whichever
                // init callback is current now.
                loginManager.login(activity, new LoginCallbackAdapter(loginManager, callback, activity));
                break;

            case 20003:
                // Clicks that ClickUtils reports as too fast are dropped before anything is
                // dismissed or reported.
                if (ClickUtils.isFast()) {
                    break;
                }
                loginDialog.dismiss();

                InitCallback callback1 = HykbSdk.getInitCallbackCopy();
                if (callback1 != null) {
                    ApiResult apiException = LoginError.userCancelled();
                    callback1.onInitError(apiException.getCode(), apiException.getMessage());
                }
                ActivityUtils.finishActivity(loginDialog.activity);
                break;

            case 20005:
                if (HykbSdk.getInitCallbackCopy() != null) {
                    ApiResult loginFailCode = LoginError.loginFailed();
                    HykbSdk.getInitCallbackCopy().onInitError(loginFailCode.getCode(), loginFailCode.getMessage());
                }
                break;

            default:
                break;
        }
    }
}
