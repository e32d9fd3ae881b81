/*
 * Migrates a legacy training record into a workout entity. It links the old exercise and program
 * ids and keeps the sequence and day.
 */
package app.migration.convert

import app.migration.repeats.trainingRepeats
import ru.lannera.trainer.fit.db.captug.entities.RepeatsDto
import ru.lannera.trainer.fit.db.captug.entities.RepeatsType
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity
import ru.lannera.trainer.fit.db.old.entity.TrainingDto

class TrainingConverter : Converter {

    override fun getOldClass(): Class<*> {
        return TrainingDto::class.java
    }

    override fun convert(old: Any): Any {
        val dto = old as TrainingDto
        return WorkoutEntity(
            id = 0,
            repeats = RepeatsDto(trainingRepeats(dto), RepeatsType.REPEATS, 1, 0),
            exerciseId = dto.exercise,
            programId = dto.training,
            sequence = dto.sequence,
            day = dto.day
        )
    }

    override fun isOldType(old: Class<*>): Boolean {
        // True when the given class is TrainingDto or one of its supertypes.
        return old.isAssignableFrom(TrainingDto::class.java)
    }
}
