/*
 * Upgrades the personal database from version 1 to 2 by adding the WeightDto table, with a unique
 * index allowing one weight row per date.
 */
package ru.lannera.trainer.fit.db.old.personal.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class PersonalMigration_1_2 : Migration(1,2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS WeightDto (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weight` REAL NOT NULL, `date` INTEGER NOT NULL)")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WeightDto_date` ON WeightDto (`date`)")
    }
}
