/*
 * Fetches the game init data from the game/init endpoint and turns the reply into a UserInfoResult
 * wrapping a UserInfo2. fetchUserInfo signs the game key with a fixed "0" user field and the
 * current time, then sends it with LoginReporter's common params as headers. An anonymous
 * RequestCallback parses the JSON reply. Each parsed reply is passed to onData whatever its code;
 * empty bodies, transport errors and parse exceptions go to onError.
 */
package app.login;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.http2.ApiManager;
import app.http2.SdkConfig;
import app.http2.SdkStrings;
import app.model.AbstractModel;
import app.mvp.DataCallback;
import app.network.RequestCallback;
import app.util.Logger;
import app.util.SignUtils;

/**
 * Requests the game init data and parses it into {@link UserInfo2}.
 */
public class InitModel extends AbstractModel<StatusView> implements UserInfoFetcher {
    public InitModel(StatusView p) {
        super(p);
    }

    @Override
    public void fetchUserInfo(DataCallback<UserInfoResult> cb) {
        RequestCallback callback = new RequestCallback() {

            @Override
            public void onSuccess(String response) {
                Logger.log(tag, "init onResponseSuccess response:" + response);
                if (TextUtils.isEmpty(response)) {
                    if (cb != null) {
                        cb.onError(-1, SdkConfig.getInstance().getContext().getString(SdkStrings.emptyResponse));
                    }
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The result always carries a UserInfo2, so callers can read its fields even
                    // for codes that are not parsed.
                    UserInfoResult result = new UserInfoResult();
                    result.setCode(jsonObject.optInt("code"));
                    result.setMsg(jsonObject.optString("msg"));
                    UserInfo2 userInfo = new UserInfo2();
                    result.setData(userInfo);
                    JSONObject data = jsonObject.optJSONObject("data");
                    switch (result.getCode()) {
                        case 1000:
                            // The UserInfo2 fields are reused: userId holds gameName, nickname
                            // holds gameIcon, and type holds the validity that
                            // HykbSdk.isLoginValid reads as days.
                            userInfo.userId = data.optString("gameName");
                            userInfo.nickname = data.optString("gameIcon");
                            userInfo.type = data.optInt("validity");
                            // The optional close block sets SdkConfig's appName from content and
                            // its deviceId from tips; when the block is missing both are left as
                            // they were.
                            JSONObject close = data.optJSONObject("close");
                            if (close != null) {
                                SdkConfig.getInstance().setAppName(close.optString("content"));
                                SdkConfig.getInstance().setDeviceId(close.optString("tips"));
                            }
                            break;
                        // For code 1102 the maintenance text is kept in avatarUrl, which
                        // SdkInstance.onLimitReached shows as dialog content.
                        case 1102:
                            data.optString("maintenanceStartTime");
                            data.optString("maintenanceEndTime");
                            String content = data.optString("maintenanceContent");
                            userInfo.avatarUrl = content;
                            break;
                        default:
                            break;
                    }
                    // A missing data object on code 1000 or 1102 throws before this point and ends
                    // in onError with the exception message.
                    if (cb != null) {
                        cb.onData(result);
                    }
                } catch (Exception e) {
                    if (cb != null) {
                        cb.onError(-1, e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.log(tag,
                        "init onResponseError code:" + errorCode + ",msg:" + msg);
                if (cb != null) {
                    cb.onError(errorCode, msg);
                }
            }
        };
        String gameId = SdkConfig.getInstance().getAppKey();
        long time = System.currentTimeMillis();
        String action = "game/init";
        // Uses the same SignUtils scheme as user/grant, with "0" in place of a user value and the
        // timestamp that is also sent as time.
        String sign = SignUtils.sign(gameId, "0", action, String.valueOf(time), "");
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        params.put("time", time);
        params.put("sign", sign);
        String url = ApiManager.getInstance().getEnvironmentConfig().getGameApi().url + action;
        ApiManager.getInstance().getHttpClient().request(url, params, LoginReporter.buildCommonParams(),
                callback);
    }
}
