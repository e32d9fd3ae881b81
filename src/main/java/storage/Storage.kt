/*
 * Abstract source of a MealDao; create always returns a ContextStorage built from the given
 * context.
 */
package storage

import android.content.Context
import app.meal.dao.MealDao

abstract class Storage {
    abstract fun getConnection() : MealDao

    companion object {
        fun create(context: Context): Storage {
           return ContextStorage(context)
        }
    }
}
