package app.migration.convert

import ru.lannera.trainer.fit.db.captug.entities.WorkoutByDaysDto
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto

/**
 * Groups a program's workout rows into its days: days in ascending order, each day's exercises in
 * sequence order.
 */
class ExerciseListSorter(private val workouts: List<WorkoutDto>) {
    fun sorted(): List<WorkoutByDaysDto> =
        workouts.groupBy { it.workout.day }
            .toSortedMap()
            .map { (day, exercises) -> WorkoutByDaysDto(day, exercises.sortedBy { it.workout.sequence }) }
}
