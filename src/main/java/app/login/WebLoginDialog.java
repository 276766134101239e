/*
 * Web dialog that loads the login page and relays its outcome to the LoginManager reached through
 * a LoginDialogListener. Every web result goes to the manager's handler, and only code 100 closes
 * the dialog first. Cancel and back both dismiss it and report dialogDismissed to the manager's
 * current result listener.
 */
package app.login;

import app.http2.SdkConfig;
import bean.LoginError;
import ui.WebDialog;
import server.ServerConfig;

public class WebLoginDialog extends WebDialog {

    public Listener listener;

    @Override
    public String getUrl() {
        // The page URL carries the SDK mode and app key as query parameters, with the parameter
        // names sent exactly as written.
        return ServerConfig.getInstance().getBaseUrl()
                + "?orientaion=" + SdkConfig.getInstance().getSdkMode()
                + "&gid=" + SdkConfig.getInstance().getAppKey()
                + "&key=YOUR_APP_KEY&version=1.1.0.0";
    }

    @Override
    public void onWebResult(String resultUrl, int code, String message) {
        super.onWebResult(resultUrl, code, message);
        // Any other code leaves the dialog showing while the handler still receives the result.
        if (code == 100) {
            dismiss();
        }
        if (listener != null) {
            // The listener must be a LoginDialogListener, or this cast throws.
            LoginDialogListener listener = (LoginDialogListener) WebLoginDialog.this.listener;
            LoginHandler presenter = (LoginHandler) listener.manager.presenter;
            presenter.handleWebLoginResult(resultUrl, code, message);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        dismiss();
        if (listener != null) {
            LoginDialogListener listener = (LoginDialogListener) WebLoginDialog.this.listener;
            LoginResultListener callback = listener.manager.loginCallback;
            if (callback != null) {
                LoginError error = LoginError.dialogDismissed();
                callback.onFailure(error);
            }
        }
    }

    @Override
    public void onBack() {
        // Back is handled exactly like cancel.
        super.onBack();
        dismiss();

        if (listener != null) {
            LoginDialogListener listener = (LoginDialogListener) WebLoginDialog.this.listener;
            LoginResultListener callback = listener.manager.loginCallback;
            if (callback != null) {
                LoginError error = LoginError.dialogDismissed();
                callback.onFailure(error);
            }
        }
    }

    public interface Listener {
    }
}
