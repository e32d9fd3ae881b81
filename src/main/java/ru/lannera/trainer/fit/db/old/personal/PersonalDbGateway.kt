/*
 * Opens the personal Room database with migrations from versions 1 and 2 up to 3 and registers
 * itself as the callback. It hands out data-source wrappers over the database's DAOs. Every
 * wrapper shares the single database instance created in init.
 */
package ru.lannera.trainer.fit.db.old.personal

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import datasourceimpl.CompletedDataSourceImpl
import datasourceimpl.PersonalDataSourceImpl
import datasourceimpl.StepDataSourceImpl
import datasourceimpl.StreakDataSourceImpl
import datasourceimpl.WeightDataSourceImpl
import datasource.CompletedDataSource
import datasource.PersonalDataSource
import datasource.StepDataSource
import datasource.StreakDataSource
import datasource.WeightDataSource
import ru.lannera.trainer.fit.db.old.personal.migration.PersonalMigration_1_2
import ru.lannera.trainer.fit.db.old.personal.migration.PersonalMigration_1_3
import ru.lannera.trainer.fit.db.old.personal.migration.PersonalMigration_2_3

class PersonalDbGateway(
    val context: Context
): RoomDatabase.Callback() {

    private val personalDatabase: PersonalDatabase

    /**
     * For a version 1 database Room can apply PersonalMigration_1_3 directly instead of chaining
     * 1_2 and 2_3. 1_3 must therefore produce exactly the schema that chain would.
     */
    init {

        // Older versions are migrated; only a version no migration reaches falls back to
        // dropping and recreating the tables.
        val databaseBuilder = Room.databaseBuilder(
            context,
            PersonalDatabase::class.java,
            "personal-database"
        )
            .addCallback(this)
            .addMigrations(PersonalMigration_1_2(), PersonalMigration_1_3(), PersonalMigration_2_3())
            .fallbackToDestructiveMigration()

        // Migrations run when Room first opens the database on DAO use, not at build time.
        personalDatabase = databaseBuilder.build()

    }

    /**
     * Each property getter constructs a new wrapper on every read. Callers that need one stable
     * instance must keep the returned object, since reading the property again gives another
     * wrapper over the same DAO.
     */
    val completedDataSource: CompletedDataSource
        get() = CompletedDataSourceImpl(personalDatabase.personalCompletedDao)

    val personalDataSource: PersonalDataSource
        get() = PersonalDataSourceImpl(personalDatabase.personalDao)

    val stepDataSource: StepDataSource
        get() = StepDataSourceImpl(personalDatabase.personalStepDao)

    val streakDataSource: StreakDataSource
        get() = StreakDataSourceImpl(personalDatabase.personalStreakDao)

    val weightDataSource: WeightDataSource
        get() = WeightDataSourceImpl(personalDatabase.personalWeightDao)
}
