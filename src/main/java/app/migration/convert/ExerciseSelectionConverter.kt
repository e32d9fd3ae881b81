/*
 * Migrates one legacy exercise-selection record into an exercise query object that pairs an
 * exercise entity, keyed by the old id, with its translation. The result is flagged fromOld.
 */
package app.migration.convert

import ru.lannera.trainer.fit.db.captug.entities.ExerciseEntity
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import ru.lannera.trainer.fit.db.captug.entities.ExerciseTranslationEntity
import ru.lannera.trainer.fit.db.old.entity.ExerciseSelectionDto

class ExerciseSelectionConverter : Converter {
    override fun getOldClass(): Class<*> = ExerciseSelectionDto::class.java

    override fun convert(old: Any): Any {
        // Throws ClassCastException if given any other type.
        val src = old as ExerciseSelectionDto
        return ExerciseQueryDto(
            ExerciseEntity(src.id, src.imageUrl, src.videoUri, "nothing", 0),
            ExerciseTranslationEntity(0, src.name, src.instruction, src.id, src.translationDto.language),
        ).apply { fromOld = true }
    }

    override fun isOldType(old: Class<*>): Boolean {
        // True when the given class is ExerciseSelectionDto or one of its supertypes.
        return old.isAssignableFrom(ExerciseSelectionDto::class.java)
    }
}
