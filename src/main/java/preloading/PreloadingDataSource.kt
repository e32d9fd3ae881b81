package preloading

import app.core.WorkoutFormatter
import app.datasource.Gender
import app.exercise.ExerciseRepository
import app.model.WorkoutItem
import app.progress.WorkoutMapper
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto

/**
 * The exercises of one day of a program from the content database, as the preloading screen lists
 * them (name, repeats, duration units and the video to download).
 */
class PreloadingDataSource(
    private val databaseRepository: ExerciseRepository,
    private val workoutFormatter: WorkoutFormatter,
) {
    /**
     * Starts with an empty list (nothing read yet), then the day's exercises in sequence order,
     * again whenever the content or the language changes. program is the level of the course's
     * training 0 (a ProgramType ordinal).
     */
    @Suppress("UNCHECKED_CAST")
    fun loadItems(program: Long, day: Int): Flow<List<WorkoutItem>> =
        (databaseRepository.getTrainingDayExercises(Gender.FEMALE, 0, program.toInt(), day) as Flowable<List<WorkoutDto>>)
            .asFlow()
            .map { workouts -> workouts.map { WorkoutMapper.toWorkoutItem(it, workoutFormatter) } }
            .onStart { emit(emptyList()) }
}
