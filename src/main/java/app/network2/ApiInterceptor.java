package app.network2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request again when the connection fails, up to the given number of extra tries; a
 * response from the server, whatever its code, is never retried.
 */
public class ApiInterceptor implements Interceptor {

    private final int maxRetries;

    public ApiInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        IOException failure = null;
        for (int attempt = 0; attempt <= maxRetries; attempt++) {
            if (chain.call().isCanceled()) {
                break;
            }
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure != null ? failure : new IOException("Canceled");
    }
}
