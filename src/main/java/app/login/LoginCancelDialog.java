/*
 * Dialog whose cancel button dismisses it, reports a login-cancelled failure to the login
 * manager's current result listener, and finishes the hosting activity.
 */
package app.login;

import android.view.View;
import bean.LoginError;
import app.dialog.CommonDialog;
import util.ActivityUtils;

public class LoginCancelDialog extends CommonDialog {

    /**
     * Only used to reach the LoginManager, whose loginCallback is read at click time rather than
     * when the dialog was built.
     */
    public Listener listener;

    @Override
    public void onCreateContent() {
        super.onCreateContent();
        setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginCancelDialog.this.dismiss();
                if (listener != null) {
                    // The listener must be a LoginDialogListener, or this cast throws.
                    LoginDialogListener listener = (LoginDialogListener) LoginCancelDialog.this.listener;
                    LoginResultListener callback = listener.manager.loginCallback;
                    if (callback != null) {
                        LoginError loginError = LoginError.loginCancelled();
                        callback.onFailure(loginError);
                    }
                }
                // The activity is finished whether or not a listener or callback was present.
                ActivityUtils.finishActivity(LoginCancelDialog.this.getActivity());
            }
        });
    }

    public interface Listener {
    }

}
