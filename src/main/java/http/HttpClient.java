package http;

import org.json.JSONObject;

import java.util.Map;

import listener.RequestCallback;

/**
 * HTTP client of the login SDK: posts a form or a JSON body and reports through the callback.
 */
public abstract class HttpClient {

    /**
     * The tag its request logs are written under.
     */
    public String tag = "HttpClient";

    public abstract void postForm(String url, Map<String, Object> body, Map<String, String> headers,
                                  RequestCallback callback);

    public abstract void postJson(String url, JSONObject body, RequestCallback callback);

    /**
     * Posts the params as a form.
     */
    public void request(String url, Map<String, Object> params, Map<String, String> headers,
                        RequestCallback callback) {
        postForm(url, params, headers, callback);
    }

    /**
     * Posts the JSON body.
     */
    public void requestJson(String url, JSONObject body, RequestCallback callback) {
        postJson(url, body, callback);
    }
}
