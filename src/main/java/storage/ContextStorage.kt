package storage

import android.content.Context
import androidx.room.Room
import app.meal.dao.MealDao
import com.elrono.show.meal.database.MealDatabase

/**
 * The meal database opened from the application context; its connection is the meal DAO. A new
 * database is filled from assets/meal/meal-database.sql (MealDatabaseSeed).
 */
class ContextStorage(context: Context) : Storage() {

    private val database: MealDatabase = Room.databaseBuilder(
        context.applicationContext,
        MealDatabase::class.java,
        "meal-database"
    ).addCallback(MealDatabaseSeed(context.applicationContext)).build()

    override fun getConnection(): MealDao = database.productDao()
}
