/*
 * Sends the user/grant request for a logged-in user and, on server code 1000, chains a
 * getAccessToken JSON request before reporting back. requestSmsCode signs the game key, the phone
 * argument and a timestamp, and puts an encoded string built from phone, type and token into a
 * header. The HTTP reply goes through RequestCallbackAdapter to an anonymous listener, which
 * parses it into a CodeResult wrapping a CodeInfo. The caller's DataCallback gets that CodeResult
 * through onData for each server code. Empty bodies, transport errors and parse exceptions go to
 * onError, including the exception thrown when data is missing on codes 1000 or 2002. Codes not
 * handled are also sent to ErrorReporter.
 */
package app.login;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.http2.ApiManager;
import app.http2.CryptoUtils;
import app.http2.SdkConfig;
import app.http2.SdkStrings;
import app.model.AbstractModel;
import app.mvp.DataCallback;
import app.network.UrlRequestCallback;
import app.report.ErrorReporter;
import app.util.Logger;
import app.util.SignUtils;

/**
 * Model that performs grant/token network calls and prepares callbacks for LoginHandler.
 *
 * <p>It depends on {@link CodeRequester} + {@link AuthView} to notify the handler when the token
 * result arrives.
 */
public class GrantModel extends AbstractModel<AuthView> implements CodeRequester {

  public GrantModel(AuthView view) {
    super(view);
  }

  /** 请求用户的授权 根据返回的结果实例化用户信息 */
  @Override
  public void requestSmsCode(String phone, String userId,
      String type, String token, DataCallback<CodeResult> dataCallback) {
    // codeInfo is created before the switch, so each branch hands back a result whose data is not
    // null.
    UrlRequestCallback listener = new UrlRequestCallback() {
      @Override
      public void onSuccess(String url, Map<String, Object> params, String response)
          throws Exception {
        Logger.log(tag, "login onResponseSuccess response:" + response);
        if (TextUtils.isEmpty(response)) {
          if (dataCallback != null) {
            dataCallback.onError(-1, SdkConfig.getInstance().getContext().getString(SdkStrings.emptyResponse));
          }
          return;
        }

        try {
          JSONObject jsonObject = new JSONObject(response);
          CodeResult result = new CodeResult();
          result.setCode(jsonObject.optInt("code"));
          result.setMsg(jsonObject.optString("msg"));
          Logger.log(tag, "code:" + result
              .getCode() + ":" + result.getMsg());
          CodeInfo codeInfo = new CodeInfo();
          result.setData(codeInfo);
          JSONObject data = jsonObject.optJSONObject("data");
          switch (result.getCode()) {
            case 1000:
              SdkConfig.getInstance().setPlatform(data.optInt(""));
              Logger.log(tag, "get access token");
              // The arguments shift by position: phone, type and token fill requestAccessToken's
              // phone, userId and type parameters, so the body gets uid=phone, type=type and
              // user_token=token.
              requestAccessToken(phone, type, token, new DataCallback() {
                @Override
                public void onData(Object data) {
                  AccessTokenResult tokenResult = (AccessTokenResult) data;
                  // Only token code 100 fills requestId. The grant result is delivered in every
                  // case, including the token call's own error, so a 1000 result may carry a null
                  // requestId.
                  if (tokenResult.getCode() == 100) {
                    codeInfo.requestId = tokenResult.getData().token;
                  }
                  if (null != dataCallback) dataCallback.onData(result);
                }

                @Override
                public void onError(int errorCode, String message) {
                  if (null != dataCallback) dataCallback.onData(result);
                }
              });
              break;
            case 2002:
              codeInfo.message = data.optString("content");
              if (null != dataCallback) dataCallback.onData(result);
              break;
            case 2003:
              if (null != dataCallback) dataCallback.onData(result);
              break;
            default:
              // The result is delivered first, then the unexpected code is reported together with
              // the request URL and message.
              if (null != dataCallback) dataCallback.onData(result);
              int errorCode = result.getCode();
              String errorMsg = result.getMsg();
              Map<String, Object> params1 = new HashMap<>();
              params1.put("requestUrl", url);
              params1.put("errorCode", errorCode);
              params1.put("errorMsg", errorMsg);
              params1.put("action", "");
              params1.put("", "login");
              params1.put("sdkVersion", "1.1.0.0");
              ErrorReporter.report(params1, LoginReporter.buildCommonParams(), null);
              break;
          }
        } catch (Exception e) {
          if (dataCallback != null) {
            dataCallback.onError(-1, e.getMessage());
          }
        }
      }

      @Override
      public void onError(String url, Map<String, Object> params, int errorCode, String errorMsg) {
        Logger.log(tag,
            "login onResponseError code:" + errorCode + ",msg:" + errorMsg);
        if (dataCallback != null) {
          dataCallback.onError(errorCode, errorMsg);
        }
      }
    };
    String gameId = SdkConfig.getInstance().getAppKey();
    long time = System.currentTimeMillis();
    String action = "user/grant";
    // The sign covers the game key, the phone argument, the action and the timestamp that is also
    // sent as time, so both must come from this one value.
    String sign = SignUtils.sign(gameId, phone, action, String.valueOf(time), "");
    Map<String, Object> params = new HashMap<>();
    params.put("gameId", gameId);
    params.put("time", time);
    params.put("sign", sign);
    Map<String, String> headers = LoginReporter.buildCommonParams();
    // The header value is phone, type and token joined together and then encoded by CryptoUtils.
    String hashMd5 = CryptoUtils.encodeText(phone
        + ""
        + type
        + ""
        + token);
    headers.put("", hashMd5);
    String url = ApiManager.getInstance().getEnvironmentConfig().getGameApi().url + action;
    // The adapter carries url and params, so the listener can put the URL into error reports.
    ApiManager.getInstance().getHttpClient()
        .request(url, params, headers, new RequestCallbackAdapter(listener, url, params));
  }

  /**
   * Both return the model's log tag; the names only mark which token callback path logs with it.
   */
  public static String getTagCheck(GrantModel model) {
    return model.tag;
  }

  public static String getTagLoad(GrantModel model) {
    return model.tag;
  }

  /**
   * The JSON body goes to the auth API. A JSONException while filling it is only printed, and the
   * partly filled object is still sent. AccessTokenCallback gets this model and the caller's
   * callback.
   */
  public void requestAccessToken(String phone, String userId, String type,
      DataCallback dataCallback) {
    AccessTokenCallback callback = new AccessTokenCallback(this, dataCallback);
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("", "authgame");
      jsonObject.put("",
          "getAccessToken");
      jsonObject.put("", "1546");
      jsonObject.put("app_id", SdkConfig.getInstance().getAppKey());
      jsonObject.put("uid", phone);
      jsonObject.put("type", userId);
      jsonObject.put("user_token", type);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ApiManager.getInstance().getHttpClient().requestJson(ApiManager.getInstance().getEnvironmentConfig()
        .getAuthApi().url + "", jsonObject, callback);
  }
}
