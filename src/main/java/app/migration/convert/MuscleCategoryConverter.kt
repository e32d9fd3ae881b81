/*
 * Migrates a legacy muscle category into an exercise type paired with its translation. The legacy
 * numeric category is mapped to an ExerciseType by its declaration position.
 */
package app.migration.convert

import ru.lannera.trainer.fit.db.captug.entities.ExerciseType
import ru.lannera.trainer.fit.db.captug.entities.ExerciseTypeDto
import ru.lannera.trainer.fit.db.captug.entities.ExerciseTypeEntity
import ru.lannera.trainer.fit.db.captug.entities.ExerciseTypeTranslationEntity
import ru.lannera.trainer.fit.db.old.entity.MuscleCategoryDto

class MuscleCategoryConverter : Converter {

    override fun getOldClass(): Class<*> {
        return MuscleCategoryDto::class.java
    }

    override fun convert(old: Any): Any {
        val dto = old as MuscleCategoryDto
        return ExerciseTypeDto(
            ExerciseTypeEntity(dto.id, ExerciseType.values()[dto.category].type),
            ExerciseTypeTranslationEntity(dto.id, dto.name, dto.language, dto.id)
        )
    }

    override fun isOldType(old: Class<*>): Boolean {
        // True when the given class is MuscleCategoryDto or one of its supertypes.
        return old.isAssignableFrom(MuscleCategoryDto::class.java)
    }

}
