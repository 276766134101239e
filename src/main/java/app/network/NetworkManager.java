/*
 * getApiService builds the chain on demand. It needs getRetrofit, which needs getOkHttpClient, so
 * the first call to any of them creates everything below it, and later calls return the cached
 * objects. The client carries the interceptors, timeouts, event listener and a logging hostname
 * verifier. The Retrofit instance adds the lenient Gson converter and the error-reporting call
 * adapter.
 */
package app.network;

import app.api.AppApi;
import app.common.AppPackageUtils;
import app.log.LogUtils;
import app.network2.ApiInterceptor;
import app.network2.DomainInterceptor;
import app.network2.ReleaseInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Lazily builds one OkHttpClient, one Retrofit and one AppApi, and reuses each of them after the first
 * call.
 */
public class NetworkManager {

    private static volatile NetworkManager instance;

    private OkHttpClient okHttpClient;

    private Retrofit retrofit;

    private AppApi apiService;

    /**
     * Double-checked lazy creation; the volatile field makes the finished instance visible to
     * threads that skip the lock.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    private NetworkManager() { }

    public AppApi getApiService() {
        if (apiService == null) {
            // The service is created from the Retrofit returned by getRetrofit, so the client is built
            // first.
            apiService = getRetrofit().create(AppApi.class);
        }
        return apiService;
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.retryOnConnectionFailure(true);
            // Interceptors run in the order added, so DomainInterceptor sees a request before
            // ApiInterceptor.
            builder.addInterceptor(new DomainInterceptor());
            builder.addInterceptor(new ApiInterceptor(1));
            // ReleaseInterceptor is added only in debug mode.
            if (AppPackageUtils.isDebugMode()) {
                builder.addInterceptor(new ReleaseInterceptor());
            }
            // Connect, read and write each get their own 7-second limit. A slow response can take
            // longer than 7 seconds in total, as long as no single read stalls that long.
            builder.connectTimeout(7, TimeUnit.SECONDS);
            builder.readTimeout(7, TimeUnit.SECONDS);
            builder.writeTimeout(7, TimeUnit.SECONDS);
            // OkHttp asks this factory for one listener per call.
            builder.eventListenerFactory(NetworkEventListener.get());
            final boolean isDebugMode = AppPackageUtils.isDebugMode();
            builder.hostnameVerifier((hostname, session) -> verifyHostname(hostname, session));
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted
            // names.
            Gson gson = new GsonBuilder().setLenient().create();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ServerConfig.appHost)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(ErrorReportingCallAdapterFactory.create())
                    .build();

        }
        return retrofit;
    }

    private static boolean verifyHostname(String hostname, SSLSession session) {
        LogUtils.log("hostname："+hostname);
        // Logs each host, then applies the platform default check, so the result is the same as
        // with no custom verifier.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
