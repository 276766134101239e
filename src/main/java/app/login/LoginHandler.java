/*
 * Presenter that turns an authorization result into a login. handleActivityResult reads the user
 * extras from the authorization activity, and handleWebLoginResult reads a JSON string from a web
 * flow. Both pass complete credentials to loginWithUser, which calls the GrantModel built in
 * createModel. The grant reply decides the outcome: success saves the user to LoginState and keeps
 * the access token, codes 2002 and 2003 open dialogs, and other codes go to onLoginError. Results
 * that arrive after the view is destroyed are dropped.
 */
package app.login;

import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.http2.SdkConfig;
import app.http2.SdkStrings;
import app.mvp.DataCallback;
import app.mvp.Model;
import app.presenter.BasePresenter;
import app.result.BaseResult;
import app.result.ErrorResult;
import app.util.Logger;
import app.util.LoginState;

/**
 * Handler that calling checkActivityResult from activities. It updates model, parses results, and
 * invokes {@link LoginCallback}.
 */
public class LoginHandler extends BasePresenter implements AuthView {

  /**
   * Token from the grant flow's second request. buildCachedUser reads it, and it stays unset until
   * a 1000 grant result arrives.
   */
  public String accessToken;

  public LoginHandler(LoginCallback view) {
    super(view);
  }

  @Override
  public Model createModel() {
    return new GrantModel(this);// 依赖 CodeRequester + 这里的 AuthView
  }


  public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    Logger.log(tag, "checkLoginActivityResult requestCode:"
        + requestCode
        + ",resultCode:"
        + resultCode);
    // Result code 100 with data means the activity returned a user; all four extras must be
    // non-empty before the grant request is sent.
    if (resultCode == 100 && data != null) {
      //用户登录成功 取到用户信息
      String userId = data.getStringExtra("user_info_sdk_id");
      String accessToken = data.getStringExtra("user_info_sdk_token");
      String loginType = data.getStringExtra("user_info_sdk_type");
      String nick = data.getStringExtra("user_info_sdk_nick");
      Logger.log(tag, ""
          + userId + ""
          + loginType
          + ",nick："
          + nick
      );
      if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(loginType) && !TextUtils.isEmpty(
          accessToken) && !TextUtils
          .isEmpty(nick)) {
        Logger.log(tag, "checkLoginActivityResult checkUser");
        loginWithUser(userId, nick, loginType, accessToken);
      } else {
        // Incomplete extras go both to the view and to LoginReporter, with the raw values
        // included.
        BaseResult result = ErrorResult.incompleteUser();
        ((LoginCallback) view).onLoginError(result.getCode(), result.getMsg());
        Logger.log(tag, "checkLoginActivityResult onLoginFailure");
        String userInfo =
            "" + userId + ""
                + ",type=" + loginType + ",token=" + accessToken + ",nick=" + nick;
        LoginReporter.reportLoginError(result.getCode(), userInfo);
      }
    } else if (resultCode == 2002 && data != null) {
      String failMsg = data.getStringExtra("user_info_sdk_failmsg");
      // ErrorResult takes the request code, so with AuthorizeFragment's launch the view sees 1001
      // together with the returned failure message.
      BaseResult result = new ErrorResult(requestCode, failMsg);
      ((LoginCallback) view).onLoginError(result.getCode(), result.getMsg());
      LoginReporter.reportLoginError(result.getCode(), result.getMsg());
    } else {
      BaseResult result = ErrorResult.loginFailed();
      ((LoginCallback) view).onLoginError(result.getCode(), result.getMsg());
    }
  }

  /**
   * Parse login result coming from web view.
   */
  public void handleWebLoginResult(String userInfo, int statusCode, String msg) {
    Logger.log(tag, "checkLoginWebResult code:"
        + statusCode
        + ",msg:"
        + msg);
    // If any of the four keys is missing, JSONException is only logged and the view gets no
    // callback; code 100 with an empty userInfo also produces none.
    if (statusCode == 100) {
      if (!TextUtils.isEmpty(userInfo)) {
        try {
          JSONObject jsonObject = new JSONObject(userInfo);
          String userId = jsonObject.getString("userId");
          String nick = jsonObject.getString("nick");
          String accessToken = jsonObject.getString("token");
          String loginType = jsonObject.getString("loginType");
          loginWithUser(userId, nick, loginType, accessToken);
        } catch (JSONException e) {
          Logger.error(tag, "" + e.getMessage());
        }
      }
    } else {
      ((LoginCallback) view).onLoginError(statusCode, "");
    }
  }

  /** Grant user token via GrantModel and dispatch UI callbacks accordingly. */
  public void loginWithUser(String userId, String nickname, String type, String token) {
    ((CodeRequester) model).requestSmsCode(userId, nickname, type, token, new DataCallback() {
      @Override
      public void onData(Object result2) {
        CodeResult result = (CodeResult) result2;
        // The destroyed check runs first, so a closed login screen gets no callbacks or dialogs.
        if (((LoginCallback) view).isDestroyed()) {
          return;
        }
        switch (result.getCode()) {
          case 1000:
            // LoginState is cleared before the new nick, user and time are saved. The time is
            // stored in seconds, which isLoginValid multiplies by 1000.
            LoginState.clear();
            LoginState.saveNick(nickname);
            accessToken = result.getData().requestId;
            LoginState.saveUser(userId, type, token);
            LoginState.saveLoginTime(System.currentTimeMillis() / 1000);
            ((LoginCallback) view).onLoginSuccess(result);
            break;
          // Code 2002 shows a choice built from CodeInfo's server message, and 2003 shows a
          // confirm built from the result msg; both pass action codes 20003 and 20004 for the view
          // to act on.
          case 2002:
            ((LoginCallback) view)
                .showChoiceDialog(result.getData().message,
                    SdkConfig.getInstance().getContext().getString(SdkStrings.dialogLeft),
                    20003, SdkConfig.getInstance().getContext().getString(SdkStrings.choiceRight),
                    20004);
            break;
          case 2003:
            ((LoginCallback) view)
                .showConfirmDialog(result.getMsg(),
                    SdkConfig.getInstance().getContext().getString(SdkStrings.dialogLeft),
                    20003, SdkConfig.getInstance().getContext().getString(SdkStrings.confirmRight),
                    20004);
            break;
          default:
            ((LoginCallback) view)
                .onLoginError(result
                    .getCode(), result.getMsg());
            break;
        }
      }

      @Override
      public void onError(int errorCode, String errorMsg) {
        // Transport and parse errors from the model also go through the destroyed check.
        if (((LoginCallback) view).isDestroyed()) {
          return;
        }
        ((LoginCallback) view).onLoginError(errorCode, errorMsg);
      }
    });
  }


}
