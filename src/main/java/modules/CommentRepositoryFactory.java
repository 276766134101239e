package modules;

import app.api.AppApi;
import app.repository.CommentRepository;

/**
 * Provides the {@link CommentRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class CommentRepositoryFactory {

    private CommentRepositoryFactory() {
    }

    public static CommentRepository provide(DatabaseModule module, AppApi api) {
        return module.provideCommentRepository(api);
    }
}
