/*
 * Sends a JSON-serializable request to one base URL with a timestamp and an MD5 signature in the
 * headers, and parses the JSON response into a new instance of the given class. Requests go
 * through one static TaskScheduler shared by all clients, and request waits for the HttpResponse
 * that execute returns. A non-200 status, a missing body or unparsable JSON each end in an
 * exception.
 */
package cn.m4399.analy;

import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONObject;

import androidx.collection.ArrayMap;

public class SignedJsonClient {
    public static final TaskScheduler scheduler = new TaskScheduler(0);
    public final String baseUrl;

    public SignedJsonClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public <Q extends JsonSerializable, P extends JsonParsable> P request(
            Q request, Class<P> responseClass) throws Exception {

        // The signature covers the exact body string that is sent, joined with a salt constant and
        // the same timestamp that goes into the header, so body and timestamp must not change
        // after signing.
        String timestamp = String.valueOf(TimeUtils.now());
        String body = request.toJsonObject().toString();
        String sign = Md5Util.md5(body + "&YOUR_SIGN_SALT&" + timestamp);

        Map<String, String> headers = new ArrayMap<>();
        headers.put("timestamp", timestamp);
        headers.put("sign", sign);

        RequestBody requestBody = RequestBody.ofText("application/json", body);
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setUrl(baseUrl)
                .setBody(requestBody)
                .setHeaders(headers).build();

        HttpResponse response = scheduler.submit(httpRequest).execute();
        if (response.getCode() != HttpURLConnection.HTTP_OK) {
            throw new Exception("fail:code " + response.getCode());
        }

        if (response.getBody() == null) {
            throw new Exception("fail:body is null");
        }

        // A body that is not a JSON object makes the JSONObject constructor throw JSONException.
        String text = response.getBody().readString();
        JSONObject ret = new JSONObject(text);
        return newInstanceFromJson(responseClass, ret);
    }

    public final <T extends JsonParsable> T newInstanceFromJson(Class<T> clazz, JSONObject jo) throws Exception {
        // The response class needs a no-argument constructor, which may be private because of
        // setAccessible; without one, NoSuchMethodException propagates.
        Constructor<T> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        T t = constructor.newInstance();

        t.valueOfJsonObject(jo);

        return t;
    }
}
