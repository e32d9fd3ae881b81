/*
 * Builds a Room exercise database that starts from a bundled asset file and registers itself as
 * the database's callback, keeping the typed handle that getDatabase returns. The onOpen override
 * only passes the call to the superclass.
 */
package app.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ru.lannera.trainer.fit.db.old.ExercisesDb;

public final class AppDatabase extends RoomDatabase.Callback {
    private final Context context;
    private final ExercisesDb database;

    public AppDatabase (Context context) {
        super();
        this.context = context;

        // Builds the exercise database with this object registered as its callback
        RoomDatabase built;
        // createFromAsset copies the asset only when no database file exists yet, and
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
        // version changes with no migration, so any stored rows are lost.
        built = Room.databaseBuilder(context, ExercisesDb.class, "trainings-database")
                .createFromAsset("workouts_db.mysql")
                .addCallback(this)
                .fallbackToDestructiveMigration()
                .build();

        database = (ExercisesDb) built;
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        super.onOpen(db);
    }

    public final ExercisesDb getDatabase() {
        return database;
    }
}
