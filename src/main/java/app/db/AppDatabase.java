package app.db;

import android.content.Context;

import b1.q_2;
import b1.r_2;

import g1.g_2;

import ru.lannera.trainer.fit.db.old.ExercisesDb;

public final class AppDatabase extends r_2.b_2 {
    private final Context context;
    private final ExercisesDb database;

    public AppDatabase (Context context) {
        super();
        this.context = context;

        // Builds the exercise database with this object registered as its callback
        r_2 built;
        // The object built here is cast to ExercisesDb below, so the class passed first must stay
        // ExercisesDb or construction fails with a ClassCastException.
        built = q_2.a(context, ExercisesDb.class, "trainings-database")
                .e("workouts_db.mysql")
                .a(this)
                .f()
                .d();

        database = (ExercisesDb) built;
    }

    @Override
    public void c(g_2 db) {
        super.c(db);
    }

    public final ExercisesDb getDatabase() {
        return database;
    }
}
