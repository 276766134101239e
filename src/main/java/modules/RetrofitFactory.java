package modules;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Provides the {@link Retrofit} of the singleton component through {@link NetworkModule}.
 */
public final class RetrofitFactory {

    private RetrofitFactory() {
    }

    public static Retrofit provide(NetworkModule module, OkHttpClient okHttpClient) {
        return module.provideRetrofit(okHttpClient);
    }
}
