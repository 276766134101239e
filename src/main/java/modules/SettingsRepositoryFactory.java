package modules;

import app.api.AppApi;
import app.repository.LoginRepository;

/**
 * Provides the {@link LoginRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class SettingsRepositoryFactory {

    private SettingsRepositoryFactory() {
    }

    public static LoginRepository provide(DatabaseModule module, AppApi api) {
        return module.provideSettingsRepository(api);
    }
}
