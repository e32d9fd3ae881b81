/*
 * Defines per-language exercise text in its own Room table, with each row pointing to an exercise
 * through parentId.
 */
package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The foreign key requires parentId to match an exercise id, and CASCADE removes an exercise's
 * translations when that exercise is deleted.
 */
@Entity(
    tableName = "exercise_translations",
    foreignKeys = [ForeignKey(
        parentColumns = ["id"],
        childColumns = ["parentId"],
        entity = ExerciseEntity::class,
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(
        name = "parentId_index",
        value = ["parentId"],
        unique = false
    )]
)
/**
 * The parentId index is non-unique, so one exercise can have several translation rows.
 */
data class ExerciseTranslationEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "parentId") val parentId: Int,
    @ColumnInfo(name = "lang") val lang: String,
)
