package modules;

import app.api.AppApi;
import app.repository.IndexRepository;

/**
 * Provides the {@link IndexRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class RankRepositoryFactory {

    private RankRepositoryFactory() {
    }

    public static IndexRepository provide(DatabaseModule module, AppApi api) {
        return module.provideRankRepository(api);
    }
}
