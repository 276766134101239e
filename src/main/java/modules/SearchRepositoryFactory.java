package modules;

import app.api.AppApi;
import app.repository.SearchRepository;

/**
 * Provides the {@link SearchRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class SearchRepositoryFactory {

    private SearchRepositoryFactory() {
    }

    public static SearchRepository provide(DatabaseModule module, AppApi api) {
        return module.provideSearchRepository(api);
    }
}
