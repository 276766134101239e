package modules;

import app.api.AppApi;
import app.repository.DiscoverRepository;

/**
 * Provides the {@link DiscoverRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class CategoryRepositoryFactory {

    private CategoryRepositoryFactory() {
    }

    public static DiscoverRepository provide(DatabaseModule module, AppApi api) {
        return module.provideCategoryRepository(api);
    }
}
