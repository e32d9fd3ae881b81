/*
 * Builds the Room database "trainings-database" from a bundled asset, registering itself as
 * callback, and exposes it as databaseDao.
 */
package ru.lannera.trainer.fit.db.old

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseService(private val context: Context) : RoomDatabase.Callback() {

    val databaseDao: ExercisesDb

    init {
        val databaseBuilder = Room.databaseBuilder(
            context,
            ExercisesDb::class.java,
            "trainings-database"
        ).createFromAsset("workouts_db.mysql")
            .addCallback(this)
            .fallbackToDestructiveMigration()
        // Room opens the file lazily, so the asset copy and onOpen happen on first access, not
        // here.
        databaseDao = databaseBuilder.build()
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
    }
}
