/*
 * Sends a login-failure report through ReportClient, pairing the error code and message with
 * common parameters: the app's package name and a fixed SDK version.
 */
package app.login;

import app.http2.SdkConfig;
import java.util.HashMap;
import java.util.Map;
import net.ReportClient;

public class LoginReporter {

    public static Map<String, String> buildCommonParams() {
        HashMap<String, String> params = new HashMap<>();
        // SdkConfig must already hold a context, since every report rebuilds these parameters.
        params.put("packageName", SdkConfig.getInstance().getContext().getPackageName());
        params.put("sdkVersion", "1.1.0.0");
        return params;
    }

    public static void reportLoginError(int code, String msg) {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("requestUrl", "");
        extra.put("errorCode", code);
        extra.put("errorMsg", msg);
        extra.put("action", "示例app授权失败");
        extra.put("bizType", "login");
        extra.put("sdkVersion", "1.1.0.0");
        ReportClient.report(extra, buildCommonParams(), null);
    }

}
