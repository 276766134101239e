package modules;

import app.api.AppApi;
import app.repository.UserRepository;

/**
 * Provides the {@link UserRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class UserRepositoryFactory {

    private UserRepositoryFactory() {
    }

    public static UserRepository provide(DatabaseModule module, AppApi api) {
        return module.provideUserRepository(api);
    }
}
