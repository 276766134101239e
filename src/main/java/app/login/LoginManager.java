/*
 * Drives the login flow for one activity at a time: login checks the activity, network, click rate
 * and SdkConfig's debug flag, then opens either an authorize fragment or a web login dialog.
 * Outcomes return through the LoginCallback methods, which dismiss open dialogs and notify the
 * stored LoginResultListener. The activity and loginCallback fields are shared state that each
 * login call overwrites and release clears; dialog buttons read them when clicked. A single shared
 * instance lives in InstanceHolder.
 */
package app.login;

import android.app.Activity;
import android.view.View;
import app.http2.SdkConfig;
import manager.BaseManager;
import bean.ApiResult;
import bean.LoginError;
import util.ActivityUtils;
import com.sellavo.play.arch.utils.ClickUtils;
import util.DialogUtils;
import app.util.Logger;
import util.NetworkUtils;

public class LoginManager extends BaseManager implements LoginCallback {

    /**
     * Built with this manager; the login paths and WebLoginDialog cast this field to LoginHandler
     * to call it.
     */
    public AuthView presenter = new LoginHandler(this);
    public LoginResultListener loginCallback;
    public WebLoginDialog webDialog;
    public LoginDialog actionDialog;

    /**
     * Dialogs and presenter are left alone; with loginCallback null, later results and button
     * clicks notify no one.
     */
    public void release() {
        activity = null;
        loginCallback = null;
    }

    public void loginByPassword(Activity activity, String username, String password,
                                String captcha, String msgCode, LoginResultListener callback) {
        this.activity = activity;
        this.loginCallback = callback;

        // Unlike login, no activity, network or click checks run here; the credentials go straight
        // to the handler.
        LoginHandler presenter = (LoginHandler) this.presenter;
        presenter.loginWithUser(username, password, captcha, msgCode);
    }

    public void login(Activity activity, LoginResultListener callback) {
        this.activity = activity;
        this.loginCallback = callback;

        // On every failing path below, callback is called without a null check, so callers must
        // pass a non-null listener.
        if (activity == null) {
            callback.onFailure(LoginError.activityNull());
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            showNetworkErrorDialog();
            callback.onFailure(LoginError.networkUnavailable());
            // Clearing the callback here means the network dialog's cancel button, read later,
            // reports nothing more unless another login has set a new one.
            this.loginCallback = null;
            return;
        }

        // A too-fast repeat returns without calling the callback, leaving the new callback stored
        // but unanswered.
        if (ClickUtils.isFast()) {
            Logger.info(TAG, "isFastDoubleClick == true");
            return;
        }

        // LoginStatusPresenter sets this flag true on code 1000 and false otherwise; until it is
        // true, login fails with notInitialized.
        if (!SdkConfig.getInstance().isDebug()) {
            callback.onFailure(LoginError.notInitialized());
            return;
        }

        // In fragment mode a fragment is looked up by tag; the first call adds it and gives it a
        // host, later calls ask the existing one to start authorization.
        if (ActivityUtils.isFragmentMode(activity)) {
            AuthorizeFragment fragment = (AuthorizeFragment) activity.getFragmentManager()
                    .findFragmentByTag("com.hykb.sdk:login");
            if (fragment == null) {
                fragment = new AuthorizeFragment();
                activity.getFragmentManager().beginTransaction()
                        .add(fragment, "com.hykb.sdk:login")
                        .commitAllowingStateLoss();
                fragment.host = new SdkHolder(this);
            } else {
                fragment.startAuthorizeActivity();
            }
        } else {
            // The web dialog is created once and reused, so its listener is set only on the first
            // call.
            if (webDialog == null) {
                webDialog = new WebLoginDialog();
                webDialog.listener = new LoginDialogListener(this);
            }
            webDialog.show(activity);
        }
    }

    /**
     * Dismisses both stored dialogs if present; the listener is told only when one is still
     * stored.
     */
    @Override
    public void onLoginSuccess(CodeResult result) {
        if (webDialog != null) {
            webDialog.dismiss();
        }

        if (actionDialog != null) {
            actionDialog.dismiss();
        }

        if (loginCallback != null) {
            ApiResult userError = LoginError.userInfoFailed();
            loginCallback.onSuccess(userError.getCode(), userError.getMessage());
        }
    }

    @Override
    public void onLoginError(int code, String msg) {
        Logger.info(TAG, "onLoginFailure code:" + code + ",msg:" + msg);
        LoginError error = new LoginError(code, msg);

        if (loginCallback != null) {
            loginCallback.onFailure(error);
        }
    }

    /**
     * The cancel button reads loginCallback when clicked, not when the dialog is built, and
     * finishes the activity even if no callback remains.
     */
    public void showNetworkErrorDialog() {
        NetworkErrorDialog dialog = new NetworkErrorDialog();
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loginCallback != null) {
                    loginCallback.onFailure(LoginError.userCancelled());
                }
                ActivityUtils.finishActivity(activity);
            }
        });
        dialog.show(activity);
    }

    @Override
    public void showConfirmDialog(String title, String msg, int showType, String token, int x) {
        // Every dialog on the activity is dismissed first so the limit dialog stands alone; both
        // entry points then share showLoginLimitDialog.
        DialogUtils.dismissAll(activity);
        showLoginLimitDialog(title, msg, showType, token, x);
    }

    @Override
    public void showChoiceDialog(String title, String msg, int showType, String auth, int x) {
        DialogUtils.dismissAll(activity);
        showLoginLimitDialog(title, msg, showType, auth, x);
    }

    public void showLoginLimitDialog(String title, String message, int top, String aim, int position) {
        Logger.info(TAG, "showLoginLimitDialog");

        // The LoginDialog is reused, but each call installs new button listeners, so earlier
        // action codes are replaced. For example, showConfirmDialog(t, "Later", 20003, "Retry",
        // 20004) gives a "Later" button that cancels and a "Retry" button that logs in again.
        if (actionDialog == null) {
            actionDialog = new LoginDialog();
        }
        // message and top are the cancel button's text and action code, aim and position the
        // confirm button's, each action code given to handleAction.
        actionDialog.setConfirmListener(new ConfirmClickListener(actionDialog, position));
        actionDialog.setCancelListener(new CancelClickListener(actionDialog, top));
        actionDialog.setTitle(title)
                .setCancelText(message)
                .setConfirmText(aim)
                .show(activity);
    }

    /**
     * The returned activity is null after release or before any login call.
     */
    public static Activity getActivity(LoginManager manager) {
        return manager.activity;
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded; class initialization makes this one
         * instance shared by all callers.
         */
        public static final LoginManager INSTANCE = new LoginManager();
    }
}
