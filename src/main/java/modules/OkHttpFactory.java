package modules;

import okhttp3.OkHttpClient;

/**
 * Provides the {@link OkHttpClient} of the singleton component through {@link NetworkModule}.
 */
public final class OkHttpFactory {

    private OkHttpFactory() {
    }

    public static OkHttpClient provide(NetworkModule module) {
        return module.provideOkHttpClient();
    }
}
