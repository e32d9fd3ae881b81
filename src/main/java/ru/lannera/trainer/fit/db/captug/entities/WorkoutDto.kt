/*
 * Joins an exercise, its translation and its workout row behind ExerciseViewingProtocol.
 */
package ru.lannera.trainer.fit.db.captug.entities

data class WorkoutDto(
    val entity:ExerciseEntity,
    val translation: ExerciseTranslationEntity,
    val workout: WorkoutEntity):ExerciseViewingProtocol {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var fromOld: Boolean = false

    override val id
        get()=entity.id
    override val name
        get()=translation.name

    override val imageUrl
        get() = entity.previewUrl

    override val description: String
        get() = translation.description

    /**
     * Built from the exercise id on each read, e.g. id 5 ends in id=5.
     */
    val exerciseUrl
        get() = "https://workouts.example/exercise?id=$id"
}
