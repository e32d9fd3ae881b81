/*
 * Opens the Room database stored as "personal-database" in the constructor, so each provider
 * instance owns its own Room instance. Each getter creates a new wrapper object on every call,
 * around one generated DAO taken from that database.
 */
package app.database;

import android.content.Context;

import app.db.dao.CompletionDao;
import app.db.dao.StepDao;
import app.db.dao.StreakDao;
import app.db.dao.WeightDao;

import app.db.impl.CompletionDaoImpl;
import app.db.impl.StepDaoImpl;
import app.db.impl.StreakDaoImpl;
import app.db.impl.WeightDaoImpl;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;
import ru.lannera.trainer.fit.db.old.personal.migration.PersonalMigration_1_2;
import ru.lannera.trainer.fit.db.old.personal.migration.PersonalMigration_1_3;
import ru.lannera.trainer.fit.db.old.personal.migration.PersonalMigration_2_3;

public final class PersonalDatabaseProvider extends RoomDatabase.Callback {
    private final Context context;
    private final PersonalDatabase database;

    public PersonalDatabaseProvider(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Migrations 1 to 2, 1 to 3 and 2 to 3 are registered, and Room picks a path from the
        // stored schema version to the current one. If no registered path covers the upgrade,
        // fallbackToDestructiveMigration makes Room drop and recreate the tables, which loses the
        // stored data.
        this.database = (PersonalDatabase) Room.databaseBuilder(context, PersonalDatabase.class, "personal-database")
                .addCallback(this)
                .addMigrations(new PersonalMigration_1_2(), new PersonalMigration_1_3(), new PersonalMigration_2_3())
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Repeated calls return distinct wrapper objects, but every wrapper delegates to DAOs from the
     * same single database.
     */
    public final CompletionDao getWorkoutDao() {
        return new CompletionDaoImpl(database.getStepDao());
    }

    public final StepDao getExerciseDao() {
        return new StepDaoImpl(database.getWeightDao());
    }

    public final StreakDao getProgressDao() {
        return new StreakDaoImpl(database.getStreakDao());
    }

    public final WeightDao getMeasurementDao() {
        return new WeightDaoImpl(database.getLevelDao());
    }
}
