package app.data;

import android.content.Context;

import b1.q_2;
import b1.r_2;

import java.io.Closeable;

import kc.l_2;

import program.repository.FemaleProgramRepository;

import ru.lannera.trainer.fit.db.captug.FemaleDatabase;

public final class DatabaseHolder implements Closeable {
    private final Context context;
    private final FemaleDatabase database;

    public DatabaseHolder(Context context) {
        l_2.f(context, "context");
        this.context = context;
        // Both builder calls receive the same file name, so a change to one must be made to the
        // other.
        r_2 build = q_2.a(
            context,
            FemaleDatabase.class,
            "female-database.mysql"
        ).e("female-database.mysql")
                .f()
                .d();
        l_2.e(build, "Room.databaseBuilder(con\u2026on()\n            .build()");
        this.database = (FemaleDatabase)build;
    }

    /**
     * Each call creates a new repository, but every repository shares this holder's single
     * database instance.
     */
    public final DataRepository createRepository() {
        return new FemaleProgramRepository(this.database.programDao(), this.database.exerciseDao());
    }

    @Override
    public void close() {
        this.database.f();
    }
}
