package modules;

import app.api.AppApi;

import retrofit2.Retrofit;

/**
 * Provides the {@link AppApi} of the singleton component through {@link NetworkModule}.
 */
public final class ApiServiceFactory {

    private ApiServiceFactory() {
    }

    public static AppApi provide(NetworkModule module, Retrofit retrofit) {
        return module.provideApiService(retrofit);
    }
}
