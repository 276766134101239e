/*
 * Turns the raw JSON body of an access-token request into an AccessTokenResult and hands it to a
 * DataCallback, or forwards a request error unchanged. onSuccess delivers a result whenever it
 * reaches the callback, even when the code is not 100 or the token is missing, so receivers must
 * check the code before reading the token.
 */
package app.login;

import org.json.JSONObject;
import listener.RequestCallback;
import app.mvp.DataCallback;
import app.util.Logger;
import bean.ApiResult;

public class AccessTokenCallback implements RequestCallback {

    public final GrantModel loginHost;
    public final DataCallback callback;

    public AccessTokenCallback(GrantModel host, DataCallback callback) {
        this.loginHost = host;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String domain) throws Exception {
        Logger.info(GrantModel.getTagCheck(loginHost), "accessToken onResponseSuccess");

        // A body that is not valid JSON makes this constructor throw, and onSuccess declares the
        // exception rather than catching it.
        JSONObject rtJSON = new JSONObject(domain);
        ApiResult<AccessToken> result = new AccessTokenResult();
        result.setCode(rtJSON.optInt("code"));
        AccessToken response = new AccessToken();
        result.setData(response);

        // Only code 100 fills the token; any other code leaves token null while the result still
        // carries that code.
        if (result.getCode() == 100) {
            JSONObject resultJSON = rtJSON.optJSONObject("result");
            if (resultJSON != null) {
                response.token = resultJSON.optString("access_token");
            }
        }

        if (callback != null) {
            callback.onData(result);
        }
    }


    @Override
    public void onError(int code, String msg) {
        Logger.info(GrantModel.getTagLoad(loginHost),
                "accessToken onResponseError code:" + code + ",msg:" + msg);

        if (callback != null) {
            callback.onError(code, msg);
        }
    }
}
