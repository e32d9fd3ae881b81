/*
 * Serializable view that combines a training-day entry with its exercise and translation. Every
 * getter reads through to one of the three wrapped records.
 */
package ru.lannera.trainer.fit.db.old.entity

import java.io.Serializable

data class TrainingDayExerciseDto(
    val trainingDay: TrainingDto,
    val exerciseDto: ExerciseDto,
    val translationDto: ExerciseTranslationDto,
): Serializable {
    val id get() = exerciseDto.id
    val isTime get() = exerciseDto.isTime
    val imageUrl get() = exerciseDto.imageUrl
    val videoUri get() = exerciseDto.videoUri
    /**
     * Returns the same value as id, since both read exerciseDto.id.
     */
    val exercise get() = exerciseDto.id
    val name get() = translationDto.name
    val instruction get() = translationDto.instruction
    /**
     * Read live from trainingDay, so a later change to that record's mutable sequence shows here.
     */
    val sequence get() = trainingDay.sequence

    val exerciseUrl get() = "https://workouts.example/exercise?id=$id"
}
