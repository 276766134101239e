package modules;

import app.api.AppApi;
import app.repository.GameRepository;

/**
 * Provides the {@link GameRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class GameRepositoryFactory {

    private GameRepositoryFactory() {
    }

    public static GameRepository provide(DatabaseModule module, AppApi api) {
        return module.provideGameRepository(api);
    }
}
