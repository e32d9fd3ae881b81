package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * This id is the key that ExerciseTypeDto matches against translation typeId.
 */
@Entity(tableName = "exercise_types")
data class ExerciseTypeEntity (
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "typeName") val typeName: String,
)
