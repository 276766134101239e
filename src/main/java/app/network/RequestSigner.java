/*
 * Signs outgoing requests by merging common client parameters with the request's own parameters,
 * computing a signature over the merged map, and writing the common parameters plus "sign" into
 * the query string or body. buildCommonParams collects version, channel, time zone, timestamp,
 * device, language, level, country and a download flag, and can add uid and token. signParams
 * chooses a Token routine by the request's "domain" header. The URL builder removes the request's
 * own parameters after signing so they are not added twice, while the body builder rebuilds the
 * whole body around them.
 */
package app.network;

import app.common.AutoDownloadSettings;

import android.text.TextUtils;
import android.util.Log;

import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.DeviceId;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.model.entity.LevelBean;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.security.Token;
import com.sellavo.play.AppConfig;

import app.channel.ChannelManager;
import app.language.LanguageHelper;
import user.UserManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * 请求签名工具类
 */
public class RequestSigner {

    /**
     * 构造签名后的 URL 构造器
     */
    public static HttpUrl.Builder buildSignedUrl(Request originalRequest, boolean includeUser) {
        // LinkedHashMap keeps insertion order, so the key and value arrays given to signParams
        // come out in a fixed order and line up index by index.
        Map<String, String> params = buildCommonParams(includeUser);

        HttpUrl eUrl = originalRequest.url();
        Set<String> eParamNames = eUrl.queryParameterNames();
        for (String paramName : eParamNames) {
            // A query name equal to a common key such as "ts" overwrites the common value in its
            // original slot; for a repeated name queryParameter yields only the first value.
            params.put(paramName, eUrl.queryParameter(paramName));
        }

        String sign = signParams(originalRequest.header("domain"), params.keySet().toArray(),
                params.values().toArray());
        params.put("sign", sign);

        for (String key : eParamNames) {
            // Removing by name also drops a common parameter that the query overrode, so that name
            // appears only once, with the URL's own value.
            params.remove(key);
        }

        // newBuilder starts from the full original URL, so its query stays as is and the common
        // parameters plus sign are appended after it.
        HttpUrl.Builder urlBuilder = eUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }

        return urlBuilder;
    }

    /**
     * 构造签名后的请求体
     */
    public static RequestBody buildSignedBody(Request originalRequest) {
        // Unlike buildSignedUrl, which can leave them out, this always adds uid and token when
        // UserManager has a user.
        Map<String, String> params = buildCommonParamsWithUser();

        RequestBody originalBody = originalRequest.body();
        RequestBody signedBody;
        if (originalBody instanceof MultipartBody) {
            MultipartBody mpbody = (MultipartBody) originalBody;
            MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
            // Keeps the original multipart type, such as form-data, in the rebuilt body.
            multiBuilder.setType(mpbody.type());

            Map<String, String> fParams = new HashMap<>();
            List<MultipartBody.Part> parts = mpbody.parts();
            try {
                for (MultipartBody.Part part : parts) {
                    RequestBody rb = part.body();
                    Headers headers = part.headers();

                    if (headers != null && headers.size() > 0) {
                        // Reads the part's first header as its disposition; e.g. form-data;
                        // name="title" becomes form-data;name=title, splits into two pieces, and
                        // arr[1] gives the key title, while a part that also has a filename splits
                        // into three and is not signed.
                        String disposition = headers.value(0);
                        disposition = disposition.replace(" ", "");
                        disposition = disposition.replace("\"", "");

                        String[] dis = disposition.split(";");
                        if (dis.length == 2) {
                            String nvp = dis[1];
                            String[] arr = nvp.split("=");
                            // Only bodies reported under 1024 bytes are read into the signature;
                            // an unknown length of -1 also passes this check.
                            if (arr.length > 1 && rb.contentLength() < 1024) {
                                String key = arr[1];
                                Buffer buffer = new Buffer();
                                rb.writeTo(buffer);
                                fParams.put(key, buffer.readUtf8());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // 异常忽略，不影响执行
            }
            if (!fParams.isEmpty()) {
                params.putAll(fParams);
            }
            String sign = signParams(originalRequest.header("domain"), params.keySet().toArray(),
                    params.values().toArray());
            params.put("sign", sign);

            if (!fParams.isEmpty()) {
                for (Map.Entry nvp : fParams.entrySet()) {
                    // The two-argument remove takes out the signed part values so they are not
                    // written as extra fields; the original parts are added back unchanged below.
                    params.remove(nvp.getKey(), nvp.getValue());
                }
            }

            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The rebuilt body lists the common fields and sign first, then the original parts
                // in their original order.
                multiBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }

            for (MultipartBody.Part part : parts) {
                multiBuilder.addPart(part);
            }

            signedBody = multiBuilder.build();
        } else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            // Any body that is not multipart, including a missing or non-form body, is replaced by
            // a form body that carries only the common parameters, any form fields and sign.
            if (originalBody instanceof FormBody) {
                FormBody body = (FormBody) originalBody;
                for (int i = 0; i < body.size(); i++) {
                    String key = body.name(i);
                    String value = body.value(i);
                    // Empty or null form values are dropped before signing and left out of the
                    // rebuilt body, so the body holds exactly the signed set.
                    if (TextUtils.isEmpty(value)) {
                        Log.d("NovaApp", "接口参数{" + key + ":" + value + "=null},被移除");
                        continue;
                    }
                    params.put(key, value);
                }
            }
            String sign = signParams(originalRequest.header("domain"), params.keySet().toArray(),
                    params.values().toArray());
            // sign is added only after the signature is computed, so it is never part of its own
            // input.
            params.put("sign", sign);

            for (Map.Entry<String, String> entry : params.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
            signedBody = formBuilder.build();
        }
        return signedBody;
    }

    /**
     * 构造默认参数
     */
    public static Map<String, String> buildCommonParams(boolean includeUser) {
        // Runs first so that AppConfig.level, read below, reflects cached level data whenever the
        // in-memory value is empty or "0".
        loadLevelConfigIfMissing();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("vc", String.valueOf(17));
        params.put("vn", "1.1.6.17");
        params.put("cha", ChannelManager.getChannel());
        params.put("z", getTimeZoneOffset());
        // The timestamp changes on each call, so signing the same request twice gives different
        // signatures.
        params.put("ts", String.valueOf(TimeUtils.getCurrentTimesTamp()));
        params.put("device", DeviceId.get().getDeviceId());
        params.put("lang", String.valueOf(LanguageHelper.getInstance().getLanguageIndex()));
        params.put("level", AppConfig.level);
        params.put("country", AppConfig.country);
        params.put("mper", String.valueOf(AutoDownloadSettings.isEnabled() ? 1 : 0));
        if (includeUser) {
            addUserParams(params);
        }
        return params;
    }

    public static void loadLevelConfigIfMissing() {
        String level = AppConfig.level;
        // Falls back to the JSON cached under "data_missing"; an empty cache or a null parse
        // result leaves AppConfig unchanged.
        if (TextUtils.isEmpty(level) || "0".equals(level)) {
            String json = KVUtils.get().getString("data_missing");
            if (!TextUtils.isEmpty(json)) {
                LevelBean bean = JsonUtils.json2object(json, LevelBean.class);
                if (bean != null) {
                    AppConfig.saveLevelInfo(bean);
                }
            }
        }
    }

    private static Map<String, String> buildCommonParamsWithUser() {
        return buildCommonParams(true);
    }

    private static void addUserParams(Map<String, String> params) {
        UserInfo user = UserManager.getInstance().getUserInfo();
        // With no user, neither uid nor token is added, and the signature covers only the common
        // fields.
        if (user != null) {
            params.put("uid", String.valueOf(user.getUserId()));
            params.put("token", user.getUserToken());
        }
    }

    private static String signParams(String domain, Object[] keys, Object[] values) {
        String signature;
        // A missing domain header (null) or any unlisted value falls through to getDS.
        if ("login".equals(domain)) {
            signature = Token.getLS(ContextUtils.getContext(), keys, values);
        } else if ("comment".equals(domain)) {
            signature = Token.getCS(ContextUtils.getContext(), keys, values);
        } else if ("popcorn".equals(domain)) {
            signature = Token.getPS(ContextUtils.getContext(), keys, values);
        } else if ("search".equals(domain)) {
            signature = Token.getSS(ContextUtils.getContext(), keys, values);
        } else {
            signature = Token.getDS(ContextUtils.getContext(), keys, values);
        }
        return signature;
    }

    /**
     * 从时区字符串中取出小时偏移，如 "+08:00" 得到 "8"，"-05:00" 得到 "-5"
     */
    private static String getTimeZoneOffset() {
        // Stays "0" when the string has no colon or fewer than three characters before it, because
        // substring then throws and the empty catch keeps the default.
        String z = "0";
        String timeZones = TimeUtils.getCurrentTimeZone();
        int index = timeZones.indexOf(":");
        try {
            z = timeZones.substring(index - 3, index);
            char ch0 = z.charAt(0);
            char ch1 = z.charAt(1);
            char ch2 = z.charAt(2);
            // Traces: "+05:30" gives "+05", the plus and the leading zero are dropped, yielding
            // "5"; "-10:00" gives "-10" unchanged; "+00:00" gives "0". Minutes are ignored.
            if ('0' == ch1 && '0' == ch2) {
                z = "0";
            } else {
                StringBuilder builder = new StringBuilder();
                if ('+' != ch0) {
                    builder.append(ch0);
                }
                if ('0' != ch1) {
                    builder.append(ch1);
                }
                builder.append(ch2);
                z = builder.toString();
            }
        } catch (Exception e) {
        }
        return z;
    }
}
