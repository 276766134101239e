package modules;

import app.api.AppApi;
import app.repository.PopcornRepository;

/**
 * Provides the {@link PopcornRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class LoginRepositoryFactory {

    private LoginRepositoryFactory() {
    }

    public static PopcornRepository provide(DatabaseModule module, AppApi api) {
        return module.provideLoginRepository(api);
    }
}
