package storage

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Fills the meal database when Room creates it: runs the statements of the asset
 * meal/meal-database.sql (plans, products and their translations) in one transaction.
 */
class MealDatabaseSeed(private val context: Context) : RoomDatabase.Callback() {

    override fun onCreate(db: SupportSQLiteDatabase) {
        val script = context.assets.open(ASSET).bufferedReader().use { it.readText() }
        db.beginTransaction()
        try {
            // "--" starts a comment to the end of its line; ';' ends a statement.
            script.lineSequence()
                .map { it.substringBefore("--") }
                .joinToString("\n")
                .split(';')
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .forEach { db.execSQL(it) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        const val ASSET = "meal/meal-database.sql"
    }
}
