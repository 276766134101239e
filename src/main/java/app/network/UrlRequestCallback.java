package app.network;

import java.util.Map;

/**
 * Like {@link RequestCallback}, with the url and parameters of the request, so failures can be
 * reported with them.
 */
public interface UrlRequestCallback {

    void onSuccess(String url, Map<String, Object> params, String response) throws Exception;

    void onError(String url, Map<String, Object> params, int errorCode, String errorMsg);
}
