package exercise

import app.datasource.Gender
import app.db.dao.CompletionDao
import app.util2.DateUtils
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto
import ru.lannera.trainer.fit.db.old.personal.entity.ExerciseCompletedDto
import ru.lannera.trainer.fit.db.old.personal.entity.LevelCompletedDto
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity

/**
 * Progress of the programs kept in the personal database: the days completed at each level.
 * The course's workouts are training 0 (the id TaskExecutorActivity gets from the preloading screen).
 */
class ExerciseRepository(
    private val completionDao: CompletionDao,
    private val programRepository: app.exercise.ExerciseRepository,
) {

    /**
     * Completed days of the program at [programId] (the level the player stores), lowest day first:
     * CourseViewModel takes the last one as the latest done.
     */
    @Suppress("UNCHECKED_CAST")
    fun getDays(programId: Int): Flow<List<DayCompletedDto>> =
        (completionDao.getDaysBetween(COURSE_TRAINING, programId) as Flow<List<DayCompletedDto>>).map { it.asReversed() }

    /**
     * Number of completed days in all programs, again on every change (NotificationHaveNoStartTask
     * posts its reminder only while it is 0).
     */
    @Suppress("UNCHECKED_CAST")
    fun observeCompletedCount(): Flowable<Int> = completionDao.observeLatest() as Flowable<Int>

    /**
     * Number of dates on which at least one day was completed, again on every change
     * (StatisticsViewModel's "days active" row).
     */
    @Suppress("UNCHECKED_CAST")
    fun observeSetCount(): Flowable<Int> = (completionDao.observeDays() as Flowable<List<DayCompletedDto>>)
        .map { days -> days.map { DateUtils.instance.startOfDay(it.date) }.distinct().size }

    /** Number of completed days (= workouts done), again on every change (StatisticsViewModel's "workouts" row). */
    fun observeRepCount(): Flowable<Int> = observeCompletedCount()

    /** Exercises done, again on every change (ProfileActivity's "exercises done" row). */
    @Suppress("UNCHECKED_CAST")
    fun observeExercises(): Flowable<List<ExerciseCompletedDto>> =
        completionDao.observeExercises() as Flowable<List<ExerciseCompletedDto>>

    /**
     * The content's entry of each exercise done, for StatisticsViewModel's minutes and calories: the
     * player stores the level (a program), the day and the exercise's sequence, which pick the entry
     * among the program's workouts.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeWorkouts(): Flowable<List<WorkoutEntity>> = observeExercises().switchMap { done ->
        Flowable.fromIterable(done.groupBy { it.level }.entries)
            .concatMap { (level, exercises) ->
                (programRepository.getTrainingDays(Gender.FEMALE, listOf(COURSE_TRAINING), listOf(level),
                    exercises.map { it.day }.distinct()) as Flowable<List<WorkoutEntity>>)
                    .take(1)
                    .map { workouts ->
                        exercises.mapNotNull { e -> workouts.firstOrNull { it.day == e.day && it.sequence == e.exercise } }
                    }
            }
            .reduce(emptyList<WorkoutEntity>()) { all, found -> all + found }
            .toFlowable()
    }

    /** Stores [day] of [workout] at [level] as completed (TaskExecutionViewModel, at the end of a day). */
    suspend fun markDayCompleted(workout: Int, level: Int, day: Int) {
        completionDao.insertDays(arrayOf(DayCompletedDto(0, workout, level, day, Date())))
    }

    /** Stores exercise [exercise] of [day] of [workout] at [level] as done (ExecuteViewModel, after each exercise). */
    suspend fun saveExerciseResult(workout: Int, level: Int, day: Int, exercise: Int) {
        completionDao.insertExercises(arrayOf(ExerciseCompletedDto(0, workout, level, day, exercise, Date())))
    }

    /** Stores program [programType] of [workout] as completed (after its last day). */
    suspend fun completeProgram(workout: Int, programType: Int) {
        completionDao.insertLevels(arrayOf(LevelCompletedDto(0, workout, programType, Date())))
    }

    /**
     * Starts the program of [workout] over. The completed days stay stored: CompletionDao has no
     * delete, so this completes at once.
     */
    fun resetProgress(@Suppress("UNUSED_PARAMETER") workout: Int): Completable = Completable.complete()

    private companion object {
        const val COURSE_TRAINING = 0
    }
}
