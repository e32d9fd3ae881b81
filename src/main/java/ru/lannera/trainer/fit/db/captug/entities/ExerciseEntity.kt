/*
 * Defines the Room exercise table, keyed by id, holding media links and a type number; the text
 * lives in translation rows.
 */
package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The non-unique index speeds lookups by shortName while still letting rows share one.
 */
@Entity(
    tableName = "exercise", indices = [Index(
        name = "shortName_index", value = ["shortName"], unique = false
    )]
)
data class ExerciseEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "previewUrl") val previewUrl: String,
    @ColumnInfo(name = "videoUrl") val videoUrl: String,
    @ColumnInfo(name = "shortName") val shortName: String,
    @ColumnInfo(name = "exerciseType") val exerciseType: Int,
)
