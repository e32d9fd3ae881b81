/*
 * Checks the statistics screen's model against an in-memory personal database. The test stores two
 * streak days, three completed workouts on two dates, five completed exercises and two weights. It
 * then builds the model from repositories over that database and a content repository, and reads
 * the first list the model emits. setUp replaces RxAndroid's main-thread scheduler with the
 * trampoline and has Room run queries and transactions on the calling thread, so stored data is
 * visible at once. The rows are read by position: streak, then summary counts, then the weight
 * chart.
 */
package six.pack.abs.abc.workout.ui.main.statistics

import analytics.EventProvider
import analytics.PropertyProvider
import analytics.TrackerBase
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.AppContext
import app.core.LocaleRepository
import app.core.ShortcutManager2
import app.core.StreakRepository
import app.core.WorkoutFormatter
import app.data.DatabaseHolder
import app.db.impl.CompletionDaoImpl
import app.db.impl.StreakDaoImpl
import app.db.impl.WeightDaoImpl
import app.exercise.FemaleProgramRepository
import app.exercise.LocalExercisesSource
import app.progress.WeightRepository
import app.util2.DateUtils
import exercise.ExerciseRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.lannera.trainer.fit.db.old.ExercisesDb
import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase
import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto
import ru.lannera.trainer.fit.db.old.personal.entity.ExerciseCompletedDto
import ru.lannera.trainer.fit.db.old.personal.entity.StreakDto
import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto

/** The statistics list built from the personal database: streak, summary counts and the weight card. */
@RunWith(RobolectricTestRunner::class)
class StatisticsViewModelTest {
    private lateinit var db: PersonalDatabase

    @Before
    fun setUp() {
        // The trampoline runs main-thread work inline on the test thread, so Rx results arrive
        // before the assertions read them.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        AppContext.setContext(ApplicationProvider.getApplicationContext())
        // The database lives in memory, so each test starts empty and nothing is kept after close.
        // The direct query and transaction executors keep all of Room's work on the calling
        // thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PersonalDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
    }

    @After
    fun tearDown() {
        // The database is closed before the scheduler handler is reset, so no work from the next
        // test can reach this database.
        db.close()
        RxAndroidPlugins.reset()
    }

    /**
     * Goes back the given number of days from now and normalises the result with
     * DateUtils.startOfDay. Entries made on the same calendar day therefore share one date; for
     * example, both workouts from daysAgo(1) fall on yesterday's date.
     */
    private fun daysAgo(days: Int): Date =
        DateUtils.instance.startOfDay(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time)

    @Test
    fun streakSummaryAndWeightCardComeFromTheStoredProgress() = runBlocking {
        // Two stored streak days, two days and one day back; the assertions below expect a length
        // of 2 from these.
        db.streakDao.insert(StreakDto(0, daysAgo(2), true, true), StreakDto(0, daysAgo(1), true, true))
        // Three workouts done on two dates.
        db.stepDao.insertDays(arrayOf(
            DayCompletedDto(0, 0, 0, 1, daysAgo(2)), DayCompletedDto(0, 0, 0, 2, daysAgo(1)), DayCompletedDto(0, 0, 0, 3, daysAgo(1))))
        // Exercises done, as the player stores them (training, level, day, sequence): the beginner
        // program's day 0 crunches (10 repeats, 40 s) and plank (20 s), the intermediate day 0
        // crunches (14 repeats, 56 s) and plank (30 s); a sequence the content lacks counts nothing.
        db.stepDao.insertExercises(listOf(0 to 0, 0 to 1, 1 to 0, 1 to 1, 0 to 9).map { (level, sequence) ->
            ExerciseCompletedDto(0, 0, level, 0, sequence, daysAgo(1)) }.toTypedArray())
        // Two weights, 70 two days back and 72 one day back. The chart lists them newest first,
        // and their mean (70 + 72) / 2 = 71 is the average checked below.
        db.levelDao.saveWeights(arrayOf(WeightDto(0, 70f, daysAgo(2)), WeightDto(0, 72f, daysAgo(1))))
        val weightRepository = WeightRepository(WeightDaoImpl(db.levelDao))
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Content database built in memory for the exercise source that the content repository
        // reads.
        val oldDb = Room.inMemoryDatabaseBuilder(context, ExercisesDb::class.java).build()
        val content = app.exercise.ExerciseRepository(LocalExercisesSource(oldDb.trainingDao(), oldDb.exerciseDao()),
            FemaleProgramRepository(DatabaseHolder(context).createRepository()), LocaleRepository(context))
        val viewModel = StatisticsViewModel(
            StreakRepository(StreakDaoImpl(db.streakDao)), WorkoutFormatter(),
            ExerciseRepository(CompletionDaoImpl(db.stepDao), content), weightRepository,
            object : TrackerBase() {
                override fun track(event: EventProvider) {}
                override fun trackProperties(properties: PropertyProvider) {}
            })

        // first() takes the first list the model emits, and runBlocking holds the test until that
        // list is available.
        val states = viewModel.loadStatistics(AppCompatActivity()).first()

        val streak = states[0] as StatisticsViewState.StreakStatisticsView
        assertEquals(2, streak.length)
        assertEquals(30, streak.maxStreak)
        assertSame(ShortcutManager2.Today, streak.status)
        // The streak row carries the goal weight of the same WeightRepository instance that was
        // handed to the model.
        assertEquals(weightRepository.goalWeight, streak.aim)
        // 146 s: 2 minutes, and 146 / 3600 h at 65 or 70 kcal an hour rounds to 3 either way.
        assertEquals(StatisticsViewState.StatisticsStatusView(daysActive = 2, workouts = 3, minutes = 2, calories = 3), states[1])
        // The third row is the weight chart built from the two stored weights.
        val chart = states[2] as StatisticsViewState.StatisticsChart
        assertEquals(listOf(72f, 70f), chart.weightList.map { it.weight })
        // Mean of the stored weights: (72 + 70) / 2 = 71.
        assertEquals(71f, chart.average)
    }
}
