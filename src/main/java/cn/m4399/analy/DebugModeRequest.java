/*
 * Asks the analysis server to enable debug mode for a filter id by sending a PUT with the engine's
 * parameters and an MD5 token. It then shows a toast saying whether the server accepted the
 * request. The token is the MD5 of all parameter values joined together, including a secret key
 * that is added only for hashing and removed before sending.
 */
package cn.m4399.analy;

import cn.m4399.analy.support.network.HttpError;
import cn.m4399.analy.support.network.Request;

import java.util.Map;

import org.json.JSONObject;

public class DebugModeRequest {
    public String filterId;

    public DebugModeRequest(String filterId) {
        this.filterId = filterId;
    }

    public static DebugModeRequest of(String filterId) {
        return new DebugModeRequest(filterId);
    }

    public void enableDebugMode() {
        Map<String, String> params = AnalyticsSdk.getEngine().toMap();
        String secretKey = "SECRET_KEY_PLACEHOLDER";
        params.put("secretkey", secretKey);
        StringBuilder sb = new StringBuilder();
        // Only the values are joined, with no separators, in the map's iteration order, so the
        // token depends on that order. For example, values "a", "b" and "k" hash as "abk".
        for (Map.Entry<String, String> e : params.entrySet()) {
            String v = e.getValue();
            sb.append(v);
        }
        // The key is removed before the request is built, so only the token derived from it is
        // sent.
        params.remove("secretkey");
        String token = Md5Util.md5(sb.toString());
        params.put("token", token);
        AndroidUtils.toast(params.toString());
        ConfigRequest.createPut()
                .url("https://analysis.example/event-analysis-server/query/filter/" + filterId)
                .params(params)
                .responseCallback(new Request.ResponseCallback<String>() {
                    @Override
                    public void onResponse(Request request, HttpResult<String> result) {
                        String v = result.body;
                        Logger.debug(v);
                        try {
                            JSONObject jsonObject = new JSONObject(v);
                            // Only a "code" of exactly 100 counts as success. A missing code, a
                            // value that is not an Integer, or an unparsable body ends in the
                            // catch block and shows the failure toast.
                            int errNo = (int) jsonObject.get("code");
                            if (errNo == 100) {
                                AndroidUtils.toast("DEBUG 模式开启成功");
                            } else {
                                AndroidUtils.toast("DEBUG 模式开启失败");
                            }
                        } catch (Exception e) {
                            AndroidUtils.toast("DEBUG 模式开启失败");
                        }
                    }
                }).errorCallback(new Request.ErrorCallback() {
            @Override
            public void onError(Request request, HttpError e) {
                // Network errors are only logged; no toast is shown.
                Logger.logStackTrace(e);
            }
        }).execute();
    }
}
