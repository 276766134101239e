package modules;

import android.content.Context;

import androidx.room.Room;

import com.sellavo.play.model.database.AppDatabase;

/**
 * Application-wide helpers of the singleton component: the local database.
 */
public final class UtilModule {

    /** File name of the app's Room database. */
    static final String DATABASE_NAME = "app_database.db";

    /**
     * Opens the app database in the application context, so no activity is kept alive by it.
     */
    public AppDatabase provideDatabase(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                .build();
    }
}
