/*
 * Owns one Room database, built in the constructor, and hands out repositories backed by its
 * program and exercise DAOs. Each createRepository call wraps the same DAOs in a new
 * FemaleProgramRepository, and close shuts that shared database.
 */
package app.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.io.Closeable;

import kotlin.jvm.internal.Intrinsics;

import program.repository.FemaleProgramRepository;

import ru.lannera.trainer.fit.db.captug.FemaleDatabase;

public final class DatabaseHolder implements Closeable {
    private final Context context;
    private final FemaleDatabase database;

    public DatabaseHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The same name is used for the database file and for the bundled asset it is first copied
        // from. A schema version change with no migration rebuilds the database instead of
        // failing.
        RoomDatabase build = Room.databaseBuilder(
            context,
            FemaleDatabase.class,
            "female-database.mysql"
        ).createFromAsset("female-database.mysql")
                .fallbackToDestructiveMigration()
                .build();
        Intrinsics.checkNotNullExpressionValue(build, "Room.databaseBuilder(con\u2026on()\n            .build()");
        this.database = (FemaleDatabase)build;
    }

    public final DataRepository createRepository() {
        return new FemaleProgramRepository(this.database.programDao(), this.database.exerciseDao());
    }

    @Override
    public void close() {
        this.database.close();
    }
}
