package modules;

import app.repository.DatabaseRepository;

import com.sellavo.play.model.database.AppDatabase;

/**
 * Provides the {@link DatabaseRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class LocalRepositoryFactory {

    private LocalRepositoryFactory() {
    }

    public static DatabaseRepository provide(DatabaseModule module, AppDatabase database) {
        return module.provideLocalRepository(database);
    }
}
