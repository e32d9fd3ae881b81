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

import b1.q_2;
import b1.r_2;

import kc.l_2;

import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;

/**
 * Opens one database per provider and hands out DAO wrappers over it; every getter builds a new
 * wrapper on each call, so callers get no shared wrapper instance.
 */
public final class PersonalDatabaseProvider extends r_2.b_2 {
    private final Context context;
    private final PersonalDatabase database;

    public PersonalDatabaseProvider(Context context) {
        super();
        l_2.f(context, "context");
        this.context = context;
        // Opened once in the constructor, so all getters below share this one database for the
        // provider's lifetime.
        this.database = (PersonalDatabase) q_2.a(context, PersonalDatabase.class, "personal-database")
                .a(this)
                .f()
                .d();
    }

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
