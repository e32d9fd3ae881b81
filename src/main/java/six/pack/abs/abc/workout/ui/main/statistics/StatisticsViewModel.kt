/*
 * Builds the statistics rows by merging five repository streams with combineLatest: the streak
 * count paired with its status, the set count, the rep count, the workouts and up to 90 weights.
 * On the io scheduler, each combined snapshot becomes three rows: streak, totals and weight chart.
 * The result is exposed as a coroutine Flow. Tracker calls are delegated to the injected
 * TrackerBase, and observeStreak separately exposes the streak history sync as a Single.
 */
package six.pack.abs.abc.workout.ui.main.statistics

import analytics.Tracker
import analytics.TrackerBase
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.core.StreakRepository
import app.core.ShortcutManager2
import app.core.UserProfile
import app.core.WorkoutFormatter
import exercise.ExerciseRepository
import app.progress.WeightRepository
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity
import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto
import kotlin.math.roundToInt

class StatisticsViewModel(
    private val streakRepository: StreakRepository,
    private val repeatsRepository: WorkoutFormatter,
    private val exerciseRepository: ExerciseRepository,
    private val weightRepository: WeightRepository,
    private val eventFacade: TrackerBase,
) : ViewModel(), Tracker by eventFacade {

    /**
     * Disposed in onCleared. Once it is disposed, any disposable added to it later is disposed
     * immediately.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()

        disposables.dispose()
    }

    @Suppress("UNCHECKED_CAST")
    private fun observeWeight(limit: Int): Observable<List<WeightDto>> {
        return weightRepository.observeWeights(limit).toObservable() as Observable<List<WeightDto>>
    }

    /**
     * Builds a zero-length streak with Today status, a cap of 30 and the goal weight, followed by
     * all-zero totals.
     */
    private fun defaultStats(): MutableList<StatisticsViewState> {
        val list = mutableListOf<StatisticsViewState>()
        list.add(
            StatisticsViewState.StreakStatisticsView(
                length = 0,
                maxStreak = 30,
                status = ShortcutManager2.Today,
                aim = weightRepository.goalWeight
            )
        )
        list.add(
            StatisticsViewState.StatisticsStatusView(
                minutes = 0,
                daysActive = 0,
                workouts = 0,
                calories = 0
            )
        )

        return list
    }

    /**
     * The flow emits nothing until each of the five sources has emitted at least once. After that,
     * a new value from any source rebuilds all three rows.
     */
    fun loadStatistics(activity: AppCompatActivity): Flow<MutableList<StatisticsViewState>> {
        defaultStats()

        @Suppress("UNCHECKED_CAST")
        val streakCount = (streakRepository.observeStreakCount() as Flowable<Int>)
            .subscribeOn(Schedulers.io())
            .flatMapSingle { streakCountYO ->
                val streakCountY = streakCountYO.toInt()
                (streakRepository.loadStreak() as Single<ShortcutManager2>)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { streakStatus -> Pair(streakCountY, streakStatus) }
            }
            .toObservable()

        val setCount = exerciseRepository.observeSetCount()
            .subscribeOn(Schedulers.io())
            .toObservable()

        val repCount = exerciseRepository.observeRepCount()
            .subscribeOn(Schedulers.io())
            .toObservable()

        val recentWorkouts = exerciseRepository.observeWorkouts()
            .subscribeOn(Schedulers.io())
            .toObservable()

        // Weights are requested with a limit of 90, which bounds both the chart and its average.
        val weights = observeWeight(90)

        // combineLatest keeps the latest value of each source. The mapping into rows runs on the
        // io scheduler, not the main thread.
        val streaks = Observable.combineLatest(streakCount, setCount, repCount, recentWorkouts, weights) { streak, set, rep, workouts, weights -> StatsSnapshot(streak, set, rep, workouts, weights) }
            .observeOn(Schedulers.io())
            .map { snapshot ->
                val result = mutableListOf<StatisticsViewState>()

                // The stored count is shown only while the streak is Today (active). Recent (broken)
                // and Missed (not started) both show 0.
                val streakCountY = when (snapshot.streak.second) {
                    ShortcutManager2.Today -> snapshot.streak.first
                    ShortcutManager2.Recent -> 0
                    ShortcutManager2.Missed -> 0
                }
                result.add(
                    StatisticsViewState.StreakStatisticsView(
                        length = streakCountY,
                        maxStreak = 30,
                        status = snapshot.streak.second,
                        aim = weightRepository.goalWeight
                    )
                )

                // Integer division truncates, so units summing to 150 give 2 minutes. An empty
                // workout list gives 0.
                val strengthTimeInSeconds = (
                        snapshot.entities
                            .takeIf { it.isNotEmpty() }
                            ?.sumOf { repeatsRepository.getEntityUnits(it) } ?: 0
                        ) / 60

                val strengthCalories = snapshot.entities
                    .takeIf { it.isNotEmpty() }
                    ?.sumOf { repeatsRepository.getEntityUnits(it) }
                    ?.toFloat() ?: 0F
                // Divides the summed units by 3600, then multiplies by 70 when the profile weight
                // is zero or below, otherwise by 65. For example, 7200 units with a set weight
                // give 2 × 65 = 130, which is rounded to an Int below.
                val total = (strengthCalories / (60 * 60)) * (if (UserProfile.getInstance().weight <= 0F) 70 else 65)

                // As mapped here, daysActive takes the set count and workouts takes the rep count.
                result.add(
                    StatisticsViewState.StatisticsStatusView(
                        daysActive = snapshot.setCount,
                        workouts = snapshot.repCount,
                        minutes = strengthTimeInSeconds,
                        calories = total.roundToInt()
                    )
                )

                // The average is the plain mean of the listed weights, so 70 and 72 give 71. An
                // empty list gives 0 rather than dividing by zero.
                result.add(
                    StatisticsViewState.StatisticsChart(
                        weightList = snapshot.weight,
                        average = if (snapshot.weight.isNotEmpty()) snapshot.weight.map { it.weight }.reduce { acc, value -> acc + value } / snapshot.weight.size else 0F
                    )
                )

                result
            }

        // asFlow subscribes to the Rx chain when collection starts and disposes it when the
        // collector is cancelled, such as when the fragment's view scope ends.
        return streaks.asFlow()
    }

    @Suppress("UNCHECKED_CAST")
    fun observeStreak(): Single<Boolean> {
        return streakRepository.syncHistory() as Single<Boolean>
    }

    /**
     * Holds the latest value from each of the five sources. The streak pair carries the stored
     * count with its status, and the status decides whether the count is shown.
     */
    inner class StatsSnapshot(
        val streak: Pair<Int, ShortcutManager2>,
        val setCount: Int,
        val repCount: Int,
        val entities: List<WorkoutEntity>,
        val weight: List<WeightDto>,
    )

    companion object
}
