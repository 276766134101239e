package modules;

import app.api.AppApi;
import app.repository.MessageRepository;

/**
 * Provides the {@link MessageRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class MessageRepositoryFactory {

    private MessageRepositoryFactory() {
    }

    public static MessageRepository provide(DatabaseModule module, AppApi api) {
        return module.provideMessageRepository(api);
    }
}
