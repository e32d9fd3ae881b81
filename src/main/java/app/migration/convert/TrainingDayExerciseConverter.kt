/*
 * Migrates one legacy training-day exercise into a WorkoutDto that bundles three new records: the
 * exercise, its translation and the workout row placing it in a program. All three are keyed to
 * the old exercise field, and the program and day come from the nested trainingDay. The result is
 * flagged fromOld.
 */
package app.migration.convert

import app.migration.repeats.trainingDayExerciseRepeats
import ru.lannera.trainer.fit.db.captug.entities.ExerciseEntity
import ru.lannera.trainer.fit.db.captug.entities.ExerciseTranslationEntity
import ru.lannera.trainer.fit.db.captug.entities.RepeatsDto
import ru.lannera.trainer.fit.db.captug.entities.RepeatsType
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity
import ru.lannera.trainer.fit.db.old.entity.TrainingDayExerciseDto

class TrainingDayExerciseConverter: Converter {

    override fun getOldClass(): Class<*> {
        return TrainingDayExerciseDto::class.java
    }

    override fun convert(old: Any): Any {
        // Throws ClassCastException if given any other type.
        val trainingDayExercise = old as TrainingDayExerciseDto
        // The exercise entity is keyed by the exercise field, and the translation links to that
        // same exercise.
        return WorkoutDto(
            ExerciseEntity(trainingDayExercise.exercise, trainingDayExercise.imageUrl, trainingDayExercise.videoUri, "nothing", 0),
            ExerciseTranslationEntity(
                0,
                trainingDayExercise.name, trainingDayExercise.instruction, trainingDayExercise.exercise, trainingDayExercise.translationDto.language
            ),
            WorkoutEntity(
                0,
                RepeatsDto(
                    trainingDayExerciseRepeats(trainingDayExercise),
                    if (trainingDayExercise.isTime) RepeatsType.TIME else RepeatsType.REPEATS,
                    1,
                    0
                ),
                trainingDayExercise.exercise,
                trainingDayExercise.trainingDay.training,
                trainingDayExercise.sequence,
                trainingDayExercise.trainingDay.day
            )
        ).apply { fromOld = true }
    }

    override fun isOldType(old: Class<*>): Boolean {
        // True when the given class is TrainingDayExerciseDto or one of its supertypes.
        return old.isAssignableFrom(TrainingDayExerciseDto::class.java)
    }
}
