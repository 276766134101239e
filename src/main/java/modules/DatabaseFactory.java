package modules;

import android.content.Context;

import com.sellavo.play.model.database.AppDatabase;

/**
 * Provides the {@link AppDatabase} of the singleton component through {@link UtilModule}.
 */
public final class DatabaseFactory {

    private DatabaseFactory() {
    }

    public static AppDatabase provide(UtilModule module, Context context) {
        return module.provideDatabase(context);
    }
}
