package modules;

import app.api.AppApi;
import app.repository.FeedbackRepository;

/**
 * Provides the {@link FeedbackRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class FeedbackRepositoryFactory {

    private FeedbackRepositoryFactory() {
    }

    public static FeedbackRepository provide(DatabaseModule module, AppApi api) {
        return module.provideFeedbackRepository(api);
    }
}
