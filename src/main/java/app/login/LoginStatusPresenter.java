/*
 * Checks the current login status: requestStatus asks its model for user info and routes the
 * result code to the LoginView, updating SdkConfig's token, channel and debug flag. That flag is
 * what LoginManager.login checks before opening any login UI. The static view getters all return
 * the same view field, and each callback stops early if that view has been destroyed.
 */
package app.login;

import mvp.BaseView;
import app.mvp.DataCallback;
import mvp.Model;
import app.http2.SdkConfig;
import presenter.BasePresenter;

public class LoginStatusPresenter extends BasePresenter implements StatusView {


    public LoginStatusPresenter(LoginView view) {
        super(view);
    }

    /**
     * Each of these getters returns the same view; they differ only in name.
     */
    public static BaseView getCheckView(LoginStatusPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getSuccessView(LoginStatusPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getRetryView(LoginStatusPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getErrorView(LoginStatusPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getFailureCheckView(LoginStatusPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getFailureView(LoginStatusPresenter presenter) {
        return presenter.view;
    }

    /**
     * requestStatus casts this model to UserInfoFetcher, so InitModel must implement that
     * interface.
     */
    @Override
    public Model createModel() {
        return new InitModel(this);

    }


    public void requestStatus() {
        UserInfoFetcher userModel = (UserInfoFetcher) model;
        userModel.fetchUserInfo(new DataCallback() {
            @Override
            public void onData(Object domain) {
                UserInfoResult result = (UserInfoResult) domain;
                LoginView view = (LoginView) getCheckView(LoginStatusPresenter.this);
                if (view.isDestroyed()) {
                    return;
                }
                // 1000: logged in, 1102: login limited
                switch (result.getCode()) {
                    case 1000:
                        // The user id is stored as the token and the nickname as the channel, and
                        // the flag then lets LoginManager.login proceed.
                        SdkConfig.getInstance().setToken(result.getData().userId);
                        SdkConfig.getInstance().setChannel(result.getData().nickname);
                        SdkConfig.getInstance().setDebug(true);
                        LoginView successView = (LoginView) getSuccessView(LoginStatusPresenter.this);
                        successView.onSuccess(result.getData());
                        break;
                    case 1102:
                        SdkConfig.getInstance().setDebug(false);
                        LoginView retryView = (LoginView) getRetryView(LoginStatusPresenter.this);
                        retryView.onLimitReached(result.getData());
                        break;
                    // Code 1102 and every other code both clear the flag, so a later login fails
                    // with notInitialized; for example, code 1201 would reach onFailure with 1201
                    // and the result's message.
                    default:
                        SdkConfig.getInstance().setDebug(false);
                        LoginView errView = (LoginView) getErrorView(LoginStatusPresenter.this);
                        errView.onFailure(result.getCode(), result.getMessage());
                        break;
                }
            }

            @Override
            public void onError(final int code, final String msg) {
                // A request error leaves SdkConfig's flag unchanged, unlike the non-1000 paths in
                // onData.
                LoginView checkView = (LoginView) getFailureCheckView(LoginStatusPresenter.this);
                if (checkView.isDestroyed()) {
                    return;
                }

                LoginView failureView = (LoginView) getFailureView(LoginStatusPresenter.this);
                failureView.onFailure(code, msg);
            }
        });
    }

}
