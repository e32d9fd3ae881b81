/*
 * Turns the user's selected level into a live list of course rows. observeCourse maps each level
 * to a program type, then merges that program's completed days, its workouts by day and the gender
 * flag into a CourseState, and toCourseItems renders that as one Header followed by Day rows.
 * getActiveDay is a one-shot read of the same level source.
 */
package six.pack.abs.abc.workout.ui.main.course

import kotlinx.coroutines.reactive.asFlow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx2.asFlow
import app.prefs.observe
import app.core.UserProfile
import app.datasource.Gender
import app.level.LevelNames
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import app.exercise.ExerciseRepository as DatabaseRepository
import analytics.TrackerBase
import ru.lannera.trainer.fit.db.captug.entities.WorkoutByDaysDto
import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable as DisposableBag

class CourseViewModel(
    private val exerciseRepository: exercise.ExerciseRepository,
    private val databaseRepository: DatabaseRepository,
    private val eventFacade: TrackerBase,
) : ViewModel() {

    private val disposables = DisposableBag()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Suspends until levelSubject emits, uses only that first level, and maps its program type
     * through LevelNames.forProgram, so it does not follow later level changes.
     */
    suspend fun getActiveDay(): Int {
        val selectedCourse = (
            UserProfile.getInstance().levelSubject
        ).asFlow().first()
        return LevelNames.forProgram(LevelNames.getProgramType(selectedCourse))
    }

    fun observeCourse(activity: AppCompatActivity): Flow<List<CourseItem>> =
        UserProfile.getInstance().levelSubject.asFlow()
            .mapLatest { LevelNames.getProgramType(it) }
            .transformLatest { programType ->
                emitAll(
                    combine(
                        exerciseRepository.getDays(databaseRepository.getProgramId(programType) as Int),
                        (databaseRepository.getProgramExercises(Gender.FEMALE, 0, programType) as Flowable<List<WorkoutByDaysDto>>).asFlow(),
                        UserProfile.getInstance().genderPref.observe()
                    ) { completedDay, workouts, male ->
                        CourseState(completedDay, workouts, male)
                    }
                        .map { courseState ->
                            courseState.toCourseItems()
                        }
                )
            }

    private fun CourseState.toCourseItems(): List<CourseItem> = buildList {
        val days = mutableListOf<WorkoutByDaysDto>()
        var prevDay = 0
        // A gap between two workout days gets an empty day in front of the later one
        workouts.forEach {
            // For example, with days 1, 2, 4, at day 4 the gap is 4-2=2 > 1, so an empty day 3 is
            // added; a wider gap such as 1 then 5 still gets only day 4.
            if (it.day - prevDay > 1) {
                days.add(
                    WorkoutByDaysDto(
                        it.day - 1,
                        emptyList()
                    )
                )
            }
            days.add(it)
            prevDay = it.day
        }
        // The day after the last completed one, skipping a day without exercises
        val activeDay = completedDay.lastOrNull()?.day?.plus(1).let { day ->
            if (day == null || day >= days.size) {
                null
            } else if (days[day].workoutDto.isEmpty()) {
                day.plus(1).takeIf { it<days.size }
            } else {
                day
            }
        }?: 0
        // The header always comes first, so Day rows start at position 1.
        add(CourseItem.Header(male, activeDay))
        addAll(
            days.map { workout ->
                CourseItem.Day(
                    day = workout.day,
                    exercises = workout.workoutDto.size,
                    isCompleted = completedDay.any { it.day == workout.day },
                    isActive = activeDay == workout.day
                )
            }
        )
    }

    /**
     * Holds the latest value from each combined source; being inner, it also keeps a reference to
     * the view model.
     */
    inner class CourseState constructor(val completedDay: List<DayCompletedDto>, val workouts: List<WorkoutByDaysDto>, val male: Boolean)
}
