package modules;

import app.api.AppApi;
import app.repository.UserActionRepository;

/**
 * Provides the {@link UserActionRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class UserInfoRepositoryFactory {

    private UserInfoRepositoryFactory() {
    }

    public static UserActionRepository provide(DatabaseModule module, AppApi api) {
        return module.provideUserInfoRepository(api);
    }
}
