/*
 * Static helpers that send HTTP requests through the default client from HttpClientHolder. get and
 * post enqueue the call asynchronously on the dispatcher, while executeGet blocks the calling
 * thread until the response arrives.
 */
package app.http;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpUtils {

    public static void get(String url, Callback callback) {
        // An empty or null URL makes the call do nothing, so the callback is never invoked.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Request request = new Request.Builder().url(url).get().build();
        // A null callback is replaced with one that ignores both outcomes, so enqueue always
        // receives a callback.
        if (callback == null) {
            callback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                }
            };
        }
        HttpClientHolder.getInstance().getDefaultClient().newCall(request).enqueue(callback);
    }

    /**
     * Same as get, but sends body as a POST.
     */
    public static void post(String url, RequestBody body, Callback callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Request request = new Request.Builder().url(url).post(body).build();
        if (callback == null) {
            callback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                }
            };
        }
        HttpClientHolder.getInstance().getDefaultClient().newCall(request).enqueue(callback);
    }

    public static Response executeGet(String url) throws Exception {
        // Returns null for an empty URL instead of throwing, so callers must check for null as
        // well as catch the exception from execute. The caller owns the returned Response and must
        // close it.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Request request = new Request.Builder().url(url).get().build();
        Call call = HttpClientHolder.getInstance().getDefaultClient().newCall(request);
        return call.execute();
    }
}
