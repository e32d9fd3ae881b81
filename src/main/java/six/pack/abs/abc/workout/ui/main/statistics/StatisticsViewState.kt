/*
 * Describes the states the statistics screen can be given: a streak summary, activity totals, or a
 * weight chart with its average. Because the class is sealed, a when over these states can cover
 * every case without an else branch.
 */
package six.pack.abs.abc.workout.ui.main.statistics

import app.core.ShortcutManager2
import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto

sealed class StatisticsViewState {

    data class StreakStatisticsView(
        var length: Int,
        val maxStreak: Int,
        val status: ShortcutManager2,
        val aim: Int
    ) : StatisticsViewState()

    data class StatisticsStatusView(
        val daysActive: Int,
        val workouts: Int,
        val minutes: Int,
        val calories: Int
    ) : StatisticsViewState()


    data class StatisticsChart(
        val weightList: List<WeightDto>,
        val average: Float
    ) : StatisticsViewState()

}
