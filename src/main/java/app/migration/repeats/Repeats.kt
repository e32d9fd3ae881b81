package app.migration.repeats

import ru.lannera.trainer.fit.db.old.entity.TrainingDayExerciseDto
import ru.lannera.trainer.fit.db.old.entity.TrainingDto

/**
 * Repeats (or seconds, for timed exercises) of a training row of the old database.
 */
fun trainingRepeats(dto: TrainingDto): Int = dto.repeating

fun trainingDayExerciseRepeats(dto: TrainingDayExerciseDto): Int = dto.trainingDay.repeating
