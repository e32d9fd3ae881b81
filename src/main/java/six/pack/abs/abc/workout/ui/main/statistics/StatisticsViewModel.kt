package six.pack.abs.abc.workout.ui.main.statistics

import analytics.Tracker
import analytics.TrackerBase
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.core.StreakRepository
import app.core.StreakStatus
import app.core.UserProfile
import app.core.WorkoutFormatter
import app.exercise.ExerciseRepository
import app.progress.WeightRepository
import kotlinx.coroutines.flow.Flow
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity
import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto
import kotlin.math.roundToInt

/**
 * Combines streak, set and rep counts, workouts and recent weights into one ordered list of view
 * states.
 */
class StatisticsViewModel(
    private val streakRepository: StreakRepository,
    private val repeatsRepository: WorkoutFormatter,
    private val exerciseRepository: ExerciseRepository,
    private val weightRepository: WeightRepository,
    private val eventFacade: TrackerBase,
) : ViewModel(), Tracker {

    private val disposables = ya.b_2()

    override fun onCleared() {
        super.onCleared()

        // Releases any subscriptions held for this view model.
        disposables.f()
    }

    private fun observeWeight(limit: Int): xa.l_2<List<WeightDto>> {
        return weightRepository.observeWeights(limit).Y()
    }

    private fun defaultStats(): MutableList<StatisticsViewState> {
        val list = mutableListOf<StatisticsViewState>()
        list.add(
            StatisticsViewState.StreakStatisticsView(
                streak = 0,
                target = 30,
                streakStatus = StreakStatus.Active,
                currentWeight = weightRepository.goalWeight
            )
        )
        list.add(
            StatisticsViewState.StatisticsStatusView(
                strengthHoursPerWeek = 0,
                strengthSetsPerWeek = 0,
                strengthRepsPerWeek = 0,
                totalCalories = 0
            )
        )

        return list
    }

    fun loadStatistics(activity: AppCompatActivity): Flow<MutableList<StatisticsViewState>> {
        defaultStats()

        val streakCount = streakRepository.observeStreakCount()
            .P(tb.a_2.c())
            .u { streakCountYO ->
                val streakCountY = streakCountYO.toInt()
                // Each streak count emission loads the current status and pairs it with the count,
                // so a snapshot holds both together.
                streakRepository.loadStreak()
                    .p(tb.a_2.c())
                    .k(wa.b_2.c())
                    .j { streakStatus -> Pair(streakCountY, streakStatus) }
            }
            .Y()

        val setCount = exerciseRepository.observeSetCount()
            .P(tb.a_2.c())
            .Y()

        val repCount = exerciseRepository.observeRepCount()
            .P(tb.a_2.c())
            .Y()

        val recentWorkouts = exerciseRepository.observeWorkouts()
            .P(tb.a_2.c())
            .Y()

        // At most 90 weight entries feed the chart and its average.
        val weights = observeWeight(90)

        // Every emission rebuilds the full list in a fixed order: streak, status, then chart.
        val streaks = xa.l_2.g(streakCount, setCount, repCount, recentWorkouts, weights) { streak, set, rep, workouts, weights -> StatsSnapshot(streak, set, rep, workouts, weights) }
            .r(tb.a_2.c())
            .q { snapshot ->
                val result = mutableListOf<StatisticsViewState>()

                // The stored count is shown only while the streak is Active. Broken and NotStarted
                // both show 0.
                val streakCountY = when (snapshot.streak.second) {
                    StreakStatus.Active -> snapshot.streak.first
                    StreakStatus.Broken -> 0
                    StreakStatus.NotStarted -> 0
                }
                result.add(
                    StatisticsViewState.StreakStatisticsView(
                        streak = streakCountY,
                        target = 30,
                        streakStatus = snapshot.streak.second,
                        currentWeight = weightRepository.goalWeight
                    )
                )

                // An empty workout list yields 0 without summing. Integer division truncates, so
                // 150 units gives 2.
                val strengthTimeInSeconds = (
                        snapshot.entities
                            .takeIf { it.isNotEmpty() }
                            ?.sumOf { repeatsRepository.getEntityUnits(it) } ?: 0
                        ) / 60

                val strengthCalories = snapshot.entities
                    .takeIf { it.isNotEmpty() }
                    ?.sumOf { repeatsRepository.getEntityUnits(it) }
                    ?.toFloat() ?: 0F
                // Example: 7200 summed units give 7200 / 3600 = 2, times 65 = 130 when the profile
                // weight is positive, or times 70 = 140 when it is 0 or less.
                val total = (strengthCalories / (60 * 60)) * (if (UserProfile.instance.weight <= 0F) 70 else 65)

                result.add(
                    StatisticsViewState.StatisticsStatusView(
                        strengthSetsPerWeek = snapshot.setCount,
                        strengthRepsPerWeek = snapshot.repCount,
                        strengthHoursPerWeek = strengthTimeInSeconds,
                        totalCalories = total.roundToInt()
                    )
                )

                result.add(
                    StatisticsViewState.StatisticsChart(
                        weightMap = snapshot.weight,
                        average = if (snapshot.weight.isNotEmpty()) snapshot.weight.map { it.weight }.reduce { acc, value -> acc + value } / snapshot.weight.size else 0F
                    )
                )

                result
            }

        return bd.b_2.a(streaks)
    }

    fun observeStreak(): xa.r_2<Boolean> {
        return streakRepository.syncHistory()
    }

    /**
     * Holds one combined emission of all five sources.
     */
    inner class StatsSnapshot(
        val streak: Pair<Int, StreakStatus>,
        val setCount: Int,
        val repCount: Int,
        val entities: List<WorkoutEntity>,
        val weight: List<WeightDto>,
    )

    companion object
}
