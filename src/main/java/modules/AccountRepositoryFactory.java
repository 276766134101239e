package modules;

import app.api.AppApi;
import app.repository.CommonRepository;

/**
 * Provides the {@link CommonRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class AccountRepositoryFactory {

    private AccountRepositoryFactory() {
    }

    public static CommonRepository provide(DatabaseModule module, AppApi api) {
        return module.provideAccountRepository(api);
    }
}
