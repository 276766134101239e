package modules;

import app.api.AppApi;
import app.repository.FirmRepository;

/**
 * Provides the {@link FirmRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class FirmRepositoryFactory {

    private FirmRepositoryFactory() {
    }

    public static FirmRepository provide(DatabaseModule module, AppApi api) {
        return module.provideFirmRepository(api);
    }
}
