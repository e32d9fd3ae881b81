/*
 * Pairs an exercise row with one translation to serve ExerciseViewingProtocol: id and image come
 * from the entity, name and description from the translation.
 */
package ru.lannera.trainer.fit.db.captug.entities

data class ExerciseQueryDto(
    val entity: ExerciseEntity,
    val translation: ExerciseTranslationEntity
) : ExerciseViewingProtocol {
    override val id: Int
        get() = entity.id

    override val description: String
        get() = translation.description

    override val imageUrl: String
        get() = entity.previewUrl

    override val name: String
        get() = translation.name

    /**
     * Built from id, so it follows entity.id.
     */
    val exerciseUrl: String
        get() = "https://workout-app.example/exercise?id=$id"

   var fromOld: Boolean = false
}
