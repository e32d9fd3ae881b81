package exercise

import app.db.dao.CompletionDao
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto

/**
 * Progress of the programs kept in the personal database: the days completed at each level.
 * The course's workouts are training 0 (the id TaskExecutorActivity gets from the preloading screen).
 */
class ExerciseRepository(
    private val completionDao: CompletionDao,
) {

    /**
     * Completed days of the program at [programId] (the level the player stores), highest day first.
     */
    @Suppress("UNCHECKED_CAST")
    fun getDays(programId: Int): Flow<List<DayCompletedDto>> =
        completionDao.getDaysBetween(COURSE_TRAINING, programId) as Flow<List<DayCompletedDto>>

    /**
     * Number of completed days in all programs, again on every change (NotificationHaveNoStartTask
     * posts its reminder only while it is 0).
     */
    @Suppress("UNCHECKED_CAST")
    fun observeCompletedCount(): Flowable<Int> = completionDao.observeLatest() as Flowable<Int>

    private companion object {
        const val COURSE_TRAINING = 0
    }
}
