package ru.lannera.trainer.fit.db.captug.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills translation from the translation row whose typeId equals this type's id.
 */
data class ExerciseTypeDto(
    @Embedded val type: ExerciseTypeEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "typeId"
    )
    val translation: ExerciseTypeTranslationEntity,
)
