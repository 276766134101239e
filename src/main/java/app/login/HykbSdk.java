/*
 * Static entry point that ties SDK initialization, login and logout to shared singletons. init
 * stores the context, app key and mode in SdkConfig, keeps the InitCallback in a static field and
 * starts SdkInstance.authorize. When the server's init data arrives, SdkInstance calls
 * loginWithGameInfo, which either logs in again with credentials cached in LoginState or reports
 * init success with a null user. login and loginWithCallback drive LoginManager and turn its
 * result into HykbLoginListener calls, building the user from LoginState. logout clears both
 * static callbacks and resets both singletons, and no init callback fires after that until init
 * stores a new one.
 */
package app.login;

import android.app.Activity;
import android.text.TextUtils;

import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbLoginListener;

import app.http2.SdkConfig;
import app.listener.InitCallback;
import app.result.ErrorResult;
import bean.LoginError;
import app.util.Logger;
import app.util.LoginState;

public class HykbSdk {

  private static String TAG = "HykbPlatform";

  private static InitCallback initCallback;

  private static HykbLoginListener loginListener;

  /**
   * Runs after each successful login; it only logs and notifies LoginState.
   */
  public static void startZenvaRio(Activity activity) {
    Logger.log("", "anti start");
    LoginState.onAntiStart();
  }

  public static void init(Activity activity, String appId, int videoMute,
      InitCallback initCallback) {
    SdkConfig.getInstance().setContext(activity.getApplicationContext());
    SdkConfig.getInstance().setAppKey(appId);
    SdkConfig.getInstance().setSdkMode(videoMute);
    HykbSdk.initCallback = initCallback;
    Logger.init();
    Logger.log(TAG, "initSdk");
    SdkInstance.Holder.INSTANCE
            .authorize(activity, new InitListener() {
              @Override
              public void onFailure(ErrorResult result) {
                Logger.log(HykbSdk.getTag(), "onInitFailureListener");
                InitCallback listener = HykbSdk.getInitCallback();
                if (listener != null) {
                  listener.onInitError(result.getCode(), result.getMsg());
                }
          }
        });
  }

  /**
   * Unlike login, the listener is captured by the callback and not stored, so logout does not drop
   * it and getLoginListener does not return it.
   */
  public static void loginWithCallback(Activity activity, HykbLoginListener loginListener) {
    LoginManager.InstanceHolder.INSTANCE.login(activity, new LoginResultListener() {
      @Override
      public void onSuccess(int code, String message) {
        HykbLoginListener listener = loginListener;
        if (listener != null) {
          listener.onLoginFinished(true, code, buildCachedUser());
        }
        startZenvaRio(activity);
      }

      @Override
      public void onFailure(LoginError result) {
        HykbLoginListener listener = loginListener;
        if (listener != null) {
          listener.onLoginFinished(false, result.getCode(), null);
        }
      }
    });
  }

  public static void login(Activity activity, HykbLoginListener listener) {
    SdkConfig.getInstance().setContext(activity.getApplicationContext());
    // Stored statically and read back when the callback runs, so a later login or a logout changes
    // or drops where this result goes.
    loginListener = listener;
    LoginManager.InstanceHolder.INSTANCE.login(activity, new LoginResultListener() {
      @Override
      public void onSuccess(int code, String message) {
        HykbLoginListener currentListener = getLoginListener();
        if (currentListener != null) {
          currentListener.onLoginFinished(true, code, buildCachedUser());
        }
        startZenvaRio(activity);
      }

      @Override
      public void onFailure(LoginError result) {
        HykbLoginListener currentListener = getLoginListener();
        if (currentListener != null) {
          currentListener.onLoginFinished(false, result.getCode(), null);
        }
      }
    });
  }

  public static void logout() {
    initCallback = null;
    loginListener = null;
    SdkInstance.Holder.INSTANCE.reset();
    LoginManager.InstanceHolder.INSTANCE.release();
  }

  public static void loginWithGameInfo(Activity activity, UserInfo2 userInfo) {
    loginWithInfo(activity, userInfo);
  }

  private static void loginWithInfo(Activity activity, UserInfo2 userInfo) {
    try {
      // When the cached login is not valid, stored state is cleared and init still succeeds, with
      // a null user.
      if (!isLoginValid(userInfo)) {
        LoginState.clear();
        if (initCallback != null) {
          initCallback.onInitSuccess(null);
        }
        return;
      }
      final HykbUser user = buildCachedUser();
      // Perform auto-login immediately using cached credentials
      LoginManager.InstanceHolder.INSTANCE.loginByPassword(
          activity,
          user.getUserId(),
          user.getNick(),
          user.getType(),
          user.getToken(),
          new LoginResultListener() {
            @Override
            public void onSuccess(int code, String message) {
              Logger.log(HykbSdk.getTag(),
                  "onLoginSuccessListener code:"
                      + code
                      + ",msg:"
                      + message
                      + ",name:"
                      + Thread.currentThread().getName());
              startZenvaRio(activity);
              if (getInitCallback() != null) {
                getInitCallback().onInitSuccess(buildCachedUser());
              }
            }
            @Override
            public void onFailure(LoginError result) {
              Logger.log(HykbSdk.getTag(),
                  "onLoginFailureListener code:" + result.getCode()
                      + ",msg:"
                      + result.getMsg());
              // A rejected cached login clears stored state before the error is reported.
              LoginState.clear();
              if (getInitCallback() != null) {
                getInitCallback().onInitError(result.getCode(), result.getMsg());
              }
            }
          });
    } catch (Exception e) {
      // Any exception above, such as a null user from buildCachedUser, ends the same way as an
      // invalid login: init succeeds with no user.
      if (initCallback != null) {
        initCallback.onInitSuccess(null);
      }
    }
  }

  /**
   * Forever-valid mode needs only a stored user string. Otherwise userInfo.type counts days and
   * the stored first-login time counts seconds, and a type of 0 or less is never valid.
   */
  private static boolean isLoginValid(UserInfo2 userInfo) {
    if (LoginState.isForeverValid()) {
      return LoginState.getUserInfo() != null;
    }
    if (userInfo.type > 0) {
      long firstTime = LoginState.getFirstLoginTime();
      // Example: type 7 with firstTime 1,700,000,000 gives 604,800 + firstTime = 1,700,604,800.
      // The login is valid while the current milliseconds lie between firstTime*1000 and
      // expireTime*1000.
      long expireTime = userInfo.type * 24L * 60 * 60 + firstTime;
      long currentTime = System.currentTimeMillis();
      Logger.log(TAG, "validity:" +
          userInfo.type + ",firstTime:" + firstTime + ",expireTime:" + expireTime + ",currentTime"
          + ":" + currentTime);
      return firstTime > 0 && expireTime * 1000 > currentTime && firstTime * 1000 < currentTime;
    }
    return false;
  }

  /**
   * Returns null unless debug mode is on and LoginState holds a user string. That string is split
   * on '|', and its first three fields go to HykbUser together with the stored nick and the
   * presenter's accessToken.
   */
  public static HykbUser buildCachedUser() {
    HykbUser user = null;
    if (SdkConfig.getInstance().isDebug()) {
      String loginInfo = LoginState.getUserInfo();
      if (!TextUtils.isEmpty(loginInfo)) {
        String[] parts = loginInfo.split("\\|");
        if (parts != null && parts.length > 0) {
          user = new HykbUser(parts[0], LoginState.getNick(), parts[1],
              parts[2]);
          AuthView presenter = LoginManager.InstanceHolder.INSTANCE.presenter;
          user.setAccessToken(presenter != null ? ((LoginHandler) presenter).accessToken : null);
        }
      }
    }
    return user;
  }

  public static String getTag() {
    return TAG;
  }

  public static InitCallback getInitCallback() {
    return initCallback;
  }

  /**
   * Returns the same stored reference as getInitCallback; no copy is made.
   */
  public static InitCallback getInitCallbackCopy() {
    return initCallback;
  }

  public static HykbLoginListener getLoginListener() {
    return loginListener;
  }
}
