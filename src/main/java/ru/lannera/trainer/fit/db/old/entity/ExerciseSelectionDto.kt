/*
 * Joins an exercise with one of its translations into one serializable value. Its getters read
 * through to the two wrapped records on every access and copy nothing.
 */
package ru.lannera.trainer.fit.db.old.entity

import java.io.Serializable

data class ExerciseSelectionDto(
    val exerciseDto: ExerciseDto,
    val translationDto: ExerciseTranslationDto,
): Serializable{
    val id get() = exerciseDto.id
    val isTime get() = exerciseDto.isTime
    val imageUrl get() = exerciseDto.imageUrl
    val videoUri get() = exerciseDto.videoUri
    val name get() = translationDto.name
    val instruction get() = translationDto.instruction

    /**
     * Built on each read from the exercise id placed as the query value, so id 7 yields a link
     * ending in id=7.
     */
    val exerciseUrl get() = "https://workouts.example/exercise?id=$id"
}
