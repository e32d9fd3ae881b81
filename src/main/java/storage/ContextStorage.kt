package storage

import android.content.Context
import androidx.room.Room
import app.meal.dao.MealDao
import com.elrono.show.meal.database.MealDatabase

/**
 * The meal database opened from the application context; its connection is the meal DAO.
 */
class ContextStorage(context: Context) : Storage() {

    private val database: MealDatabase = Room.databaseBuilder(
        context.applicationContext,
        MealDatabase::class.java,
        "meal-database"
    ).build()

    override fun getConnection(): MealDao = database.productDao()
}
