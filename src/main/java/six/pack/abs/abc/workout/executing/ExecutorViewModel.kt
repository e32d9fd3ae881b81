/*
 * Loads one training day's exercises for the given dataSource, training, level and day indices,
 * and expands them once into an ordered list of executor steps. The init block subscribes to the
 * repository stream, builds the list inside flatMap, and publishes it to listState or any failure
 * to errorState. listFlow and errorFlow hide the initial null, so collectors see only real values.
 * getExerciseAt reads from that published list. The owner must call dispose to cancel the load
 * subscription.
 */
package six.pack.abs.abc.workout.executing

import app.exercise.ExerciseRepository
import app.datasource.Gender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import app.core.WorkoutFormatter
import six.pack.abs.abc.workout.executing.ExecutorState.ExecutorData
import six.pack.abs.abc.workout.executing.ExecutorState.ExecutorIdle
import six.pack.abs.abc.workout.executing.ExecutorState.ExecutorRest

class ExecutorViewModel(
    private val databaseRepository: ExerciseRepository,
    private val repeatsRepository: WorkoutFormatter,
    private val trainingIndex: Int,
    private val levelIndex: Int,
    private val dayIndex: Int,
    private val dataSource: Gender
) : Disposable {

    /**
     * Holds the load subscription so dispose can cancel it; disposing before the first emission
     * leaves both states null.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null means the list has not been built yet; filterNotNull on listFlow keeps collectors from
     * ever receiving that placeholder.
     */
    private val listState = MutableStateFlow<List<ExecutorState>?>(null)
    private val errorState = MutableStateFlow<Throwable?>(null)

    val listFlow: Flow<List<ExecutorState>> = listState.filterNotNull()
    val errorFlow: Flow<Throwable> = errorState.filterNotNull()

    init {
        // Because of take(1L), only the first list the repository emits is expanded, so later
        // emissions do not rebuild the steps.
        disposables.add(
            (databaseRepository
                .getTrainingDayExercises(dataSource, trainingIndex, levelIndex, dayIndex) as Flowable<List<WorkoutDto>>)
                .flatMap { exercisesSet ->
                    // Idle first, then every set of each exercise, with rests between sets and exercises
                    val list = mutableListOf<ExecutorState>()
                    list.add(ExecutorIdle)
                    for ((position, dto) in exercisesSet.withIndex()) {
                        // A set count of zero or less still yields one set, so every exercise
                        // appears at least once.
                        val sets =
                            if (dto.workout.repeats.sets > 0) dto.workout.repeats.sets else 1
                        for (j in 0 until sets) {
                            list.add(
                                ExecutorData(
                                    trainingIndex,
                                    levelIndex,
                                    dayIndex,
                                    dto.workout.sequence,
                                    dto,
                                    repeatsRepository.formatRepeats(dto, false),
                                    repeatsRepository.getTotalRepeats(dto),
                                    repeatsRepository.isTimeBased(dto),
                                    repeatsRepository.getDurationUnits(dto),
                                    j
                                )
                            )
                            // Rests go only between sets, never after the last one; such a rest
                            // carries the same dto and the index of the set that follows.
                            if (j + 1 < sets) {
                                list.add(
                                    ExecutorRest(
                                        dto.workout.sequence + 1, dto,
                                        repeatsRepository.formatRepeats(dto, false),
                                        repeatsRepository.getTotalRepeats(dto),
                                        repeatsRepository.isTimeBased(dto),
                                        repeatsRepository.getDurationUnits(dto),
                                        j + 1
                                    )
                                )
                            }
                        }
                        // Between exercises the rest describes the next exercise at set 0; for A
                        // with 2 sets and B with 0 sets the list is Idle, A set 0, Rest(A, 1), A
                        // set 1, Rest(B, 0), B set 0, six entries.
                        if (position + 1 < exercisesSet.size)
                            list.add(
                                ExecutorRest(
                                    dto.workout.sequence + 1, exercisesSet[position + 1],
                                    repeatsRepository.formatRepeats(exercisesSet[position + 1]),
                                    repeatsRepository.getTotalRepeats(exercisesSet[position + 1]),
                                    repeatsRepository.isTimeBased(exercisesSet[position + 1]),
                                    repeatsRepository.getDurationUnits(exercisesSet[position + 1]), 0
                                )
                            )
                    }

                    Flowable.just(list)
                }
                .take(1L)
                .subscribe({ listState.value = it.toList() }, { errorState.value = it })
        )
    }

    override fun isDisposed(): Boolean = disposables.isDisposed()

    /**
     * Cancels the load subscription; once it is cancelled, no further list or error is published.
     */
    override fun dispose() {
        disposables.dispose()
    }

    /**
     * Rethrows the given error. Load failures are stored in errorState instead.
     */
    private object ErrorRethrower {
        fun onError(error: Throwable) {
            throw error
        }
    }

    /**
     * Negative indices return null before the list is read.
     */
    suspend fun getExerciseAt(index: Int): ExecutorState? {
        if (index < 0) {
            return null
        }

        // first() suspends until a list has been published to listState, then uses that snapshot.
        val exercisesList = listFlow.first()
        // Indices past the end return null rather than throwing.
        if (index >= exercisesList.size) {
            return null
        }

        return exercisesList[index]
    }
}
