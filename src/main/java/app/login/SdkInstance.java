/*
 * Singleton that runs the SDK's init step and serves as the LoginView for its status presenter.
 * authorize stores the activity and listener and checks the environment; in debug mode it reports
 * init success at once. Otherwise it asks the presenter for the game status, whose reply arrives
 * in onSuccess, onFailure or onLimitReached. Success hands the game info to HykbSdk for
 * auto-login. Failures reach the InitListener and, except for code 1007 or a blocked DialogGuard,
 * also show the exit dialog.
 */
package app.login;

import android.app.Activity;
import android.view.View;

import app.core.ActivityHolder;
import app.http2.SdkConfig;
import app.result.ErrorResult;
import app.util.AppUtils;
import app.util.DialogGuard;
import app.util.EnvChecker;
import app.util.Logger;

public class SdkInstance extends ActivityHolder implements LoginView {
  public StatusView presenter = new LoginStatusPresenter(this);
  public InitListener initListener;
  public UserInfo2 gameInfo;

  public static class Holder {
    public static final SdkInstance INSTANCE = new SdkInstance();
  }

  /**
   * Clearing the listener means a later onSuccess does not start auto-login and later failures do
   * not reach the old caller.
   */
  public void reset() {
    activity = null;
    initListener = null;
  }

  public void authorize(Activity activity, InitListener listener) {
    this.activity = activity;
    initListener = listener;
    if (!EnvChecker.isValid(activity)) {
      showExitDialog();
      ErrorResult result = ErrorResult.unavailable();
      // An environment that fails the check gets both the exit dialog and an immediate failure
      // result.
      listener.onFailure(result);
      return;
    }
    if (SdkConfig.getInstance().isDebug()) {
      Logger.log(HykbSdk.getTag(), "onInitedListener");
      if (HykbSdk.getInitCallback() != null) {
        HykbSdk.getInitCallback().onInitSuccess(HykbSdk.buildCachedUser());
      }
      return;
    }
    ((LoginStatusPresenter) presenter).requestStatus();
  }

  public void showExitDialog() {
    SellavoPlatformDialog dialog = new SellavoPlatformDialog();
    dialog.setButtonClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (initListener != null) {
          ErrorResult result = ErrorResult.exitClicked();
          initListener.onFailure(result);
        }
        // After the exit click is reported, the app is closed through the activity stored on this
        // instance.
        AppUtils.exitApp(SdkInstance.this.activity);
      }
    });
    dialog.show(activity);
  }

  @Override
  public void onSuccess(UserInfo2 userInfo) {
    this.gameInfo = userInfo;
    if (initListener != null) {
      Logger.log(HykbSdk.getTag(), "onInitSuccessListener doInitSuccess");
      HykbSdk.loginWithGameInfo(activity, userInfo);
    }
  }

  @Override
  public void onFailure(int code, String message) {
    if (initListener != null) {
      ErrorResult result = new ErrorResult(code, message);
      initListener.onFailure(result);
    }
    if (code != 1007 && !DialogGuard.isBlocked()) {
      showExitDialog();
    }
  }

  @Override
  public void onLimitReached(UserInfo2 userInfo) {
    LoginCancelDialog dialog = new LoginCancelDialog();
    dialog.setTitle("").setContent(userInfo.avatarUrl).setButtonText("").show(activity);
    dialog.listener = new LoginCancelDialog.Listener() {
    };
  }
}
