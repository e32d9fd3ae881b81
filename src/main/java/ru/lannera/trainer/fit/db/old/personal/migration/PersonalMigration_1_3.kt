/*
 * Upgrades the personal database from version 1 straight to 3 by creating every table that
 * versions 2 and 3 add. These are weight, steps, hourly steps, streak and the four completion
 * tables, each with its indexes. It repeats the statements of PersonalMigration_1_2 and
 * PersonalMigration_2_3, so the single jump ends in the same schema as the two-step chain.
 */
package ru.lannera.trainer.fit.db.old.personal.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class PersonalMigration_1_3 : Migration(1,3) {
    /**
     * IF NOT EXISTS lets each statement pass over a table or index already present instead of
     * failing. Room then checks the result against the entity definitions, so column names, types,
     * nullability and keys here must match them exactly.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // WeightDto
        database.execSQL("CREATE TABLE IF NOT EXISTS WeightDto (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weight` REAL NOT NULL, `date` INTEGER NOT NULL)")
        // Unique on date: a second weight row with the same date violates this index.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WeightDto_date` ON WeightDto (`date`)")

        // StepObject
        database.execSQL("CREATE TABLE IF NOT EXISTS StepObject (`date` INTEGER NOT NULL, `totalSteps` INTEGER NOT NULL, PRIMARY KEY(`date`))")

        // StepHourObject
        database.execSQL("CREATE TABLE IF NOT EXISTS StepHourObject (`date` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `creatorDate` INTEGER NOT NULL, `totalSteps` INTEGER NOT NULL, PRIMARY KEY(`date`))")

        // StreakDto
        database.execSQL("CREATE TABLE IF NOT EXISTS StreakDto (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `isStepsCompleted` INTEGER NOT NULL, `isTrainingCompleted` INTEGER NOT NULL)")
        // One streak row per date.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StreakDto_date` ON StreakDto (`date`)")

        // DayCompletedDto
        database.execSQL("CREATE TABLE IF NOT EXISTS DayCompletedDto (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training` INTEGER NOT NULL, `level` INTEGER NOT NULL, `day` INTEGER NOT NULL, `date` INTEGER NOT NULL)")
        // A completion row is unique per key combination. For example, training 2, level 1, day 5
        // can be stored once, while the same day under level 2 is a separate row.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DayCompletedDto_training_level_day` ON DayCompletedDto (`training`, `level`, `day`)")

        // ExerciseCompletedDto
        database.execSQL("CREATE TABLE IF NOT EXISTS ExerciseCompletedDto (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training` INTEGER NOT NULL, `level` INTEGER NOT NULL, `day` INTEGER NOT NULL, `exercise` INTEGER NOT NULL, `date` INTEGER NOT NULL)")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ExerciseCompletedDto_training_level_day_exercise` ON ExerciseCompletedDto (`training`, `level`, `day`, `exercise`)")

        // LevelCompletedDto
        database.execSQL("CREATE TABLE IF NOT EXISTS LevelCompletedDto (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training` INTEGER NOT NULL, `level` INTEGER NOT NULL, `date` INTEGER NOT NULL)")
        // Level completions are keyed by training and level only, one row per pair.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LevelCompletedDto_training_level` ON LevelCompletedDto (`training`, `level`)")

        // TrainingCompletedDto
        database.execSQL("CREATE TABLE IF NOT EXISTS TrainingCompletedDto (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training` INTEGER NOT NULL, `date` INTEGER NOT NULL)")
        // Each training has at most one TrainingCompletedDto row.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TrainingCompletedDto_training` ON TrainingCompletedDto (`training`)")
    }
}
