package modules;

import app.api.AppApi;
import app.network.NetworkManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Network objects of the singleton component. They come from {@link NetworkManager}, so code that
 * still reaches the network through RepositoryProvider shares the same client and interceptors.
 */
public final class NetworkModule {

    public OkHttpClient provideOkHttpClient() {
        return NetworkManager.getInstance().getOkHttpClient();
    }

    /**
     * Keeps the base URL and converters NetworkManager configured and only swaps in the given
     * client.
     */
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return NetworkManager.getInstance().getRetrofit().newBuilder()
                .client(okHttpClient)
                .build();
    }

    public AppApi provideApiService(Retrofit retrofit) {
        return retrofit.create(AppApi.class);
    }
}
