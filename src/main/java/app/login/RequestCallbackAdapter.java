/*
 * Adapts the HTTP client's RequestCallback to a UrlRequestCallback by passing along the request
 * URL and params, so one listener can use them in logs and error reports. A null listener turns
 * both calls into no-ops.
 */
package app.login;

import java.util.Map;

import app.network.RequestCallback;
import app.network.UrlRequestCallback;

public final class RequestCallbackAdapter implements RequestCallback {

  public final UrlRequestCallback listener;
  public final String url;
  public final Map<String, Object> params;

  public RequestCallbackAdapter(UrlRequestCallback listener,
      String url, Map<String, Object> params) {
    this.listener = listener;
    this.url = url;
    this.params = params;
  }

  @Override
  public void onSuccess(String response) throws Exception {
    if (listener != null) {
      listener.onSuccess(url, params, response);
    }
  }

  @Override
  public void onError(int errorCode, String errorMsg) {
    if (listener != null) {
      listener.onError(url, params, errorCode, errorMsg);
    }
  }
}
