/*
 * Builds ExecuteViewModel over a completion repository on an in-memory personal database and a
 * video loader. Rx's computation scheduler is replaced by a TestScheduler, so the countdown moves
 * only when the test advances virtual time. One test takes the timer through init, start, pause,
 * resume and zero. The other saves a finished workout and reads the stored row back with raw SQL.
 * tearDown resets both Rx hooks so later tests get real schedulers.
 */
package six.pack.abs.abc.workout.executing.exercise

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.LocaleRepository
import app.data.DatabaseHolder
import app.db.impl.CompletionDaoImpl
import app.download.VideoSourceFactory
import app.exercise.FemaleProgramRepository
import app.exercise.LocalExercisesSource
import app.media.VideoLoader
import download.Downloader
import exercise.ExerciseRepository
import exercise.ExerciseVideoSource
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.ProgressiveMediaSourceFactory
import player.SimplePlayerFactory
import ru.lannera.trainer.fit.db.captug.entities.ExerciseEntity
import ru.lannera.trainer.fit.db.captug.entities.ExerciseTranslationEntity
import ru.lannera.trainer.fit.db.captug.entities.RepeatsDto
import ru.lannera.trainer.fit.db.captug.entities.RepeatsType
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity
import ru.lannera.trainer.fit.db.old.ExercisesDb
import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase

/** The exercise screen's countdown (50 ms ticks) and the saving of a finished exercise. */
@RunWith(RobolectricTestRunner::class)
class ExecuteViewModelTest {
    /**
     * JUnit creates a new test instance for each test method, so each test starts with its own
     * virtual clock at zero.
     */
    private val ticks = TestScheduler()
    private lateinit var db: PersonalDatabase
    private lateinit var viewModel: ExecuteViewModel

    @Before
    fun setUp() {
        // Installed before the view model is built, so any computation-scheduled timer it creates
        // runs on ticks.
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = Room.inMemoryDatabaseBuilder(context, PersonalDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
        val videos = ExerciseVideoSource(context, Downloader(context), VideoSourceFactory.create(context, "http://127.0.0.1:9/"))
        val oldDb = Room.inMemoryDatabaseBuilder(context, ExercisesDb::class.java).build()
        val content = app.exercise.ExerciseRepository(LocalExercisesSource(oldDb.trainingDao(), oldDb.exerciseDao()),
            FemaleProgramRepository(DatabaseHolder(context).createRepository()), LocaleRepository(context))
        viewModel = ExecuteViewModel(
            ExerciseRepository(CompletionDaoImpl(db.stepDao), content),
            VideoLoader(videos, SimplePlayerFactory(context), ProgressiveMediaSourceFactory(context)),
        )
    }

    @After
    fun tearDown() {
        db.close()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Reads the first value that timeLeftFlow emits to a fresh collector, blocking the test thread
     * until it arrives.
     */
    private fun timeLeft() = runBlocking { viewModel.timeLeftFlow.first() }

    @Test
    fun countsDownPausesAndFinishes() {
        // Two seconds is 2000 ms; after 500 virtual ms the remaining time is 2000 − 500 = 1500.
        viewModel.initTimer(2)
        // A second initTimer does not restart the countdown.
        viewModel.initTimer(30)
        viewModel.startTimer()
        // 500 ms is ten 50 ms ticks: 2000 − 10 × 50 = 1500.
        ticks.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        assertEquals(1500L, timeLeft())

        viewModel.pauseTimer()
        // Five virtual seconds pass while paused and the value stays 1500, so pausing stops the
        // ticks.
        ticks.advanceTimeBy(5, TimeUnit.SECONDS)
        assertEquals(1500L, timeLeft())

        // Resumed: counts on from where it paused, stops at 0 and reports the exercise finished.
        viewModel.startTimer()
        // 1500 ms more is 30 ticks, which reaches exactly 0.
        ticks.advanceTimeBy(1500, TimeUnit.MILLISECONDS)
        assertEquals(0L, timeLeft())
        // finishedFlow must emit within one real second, or withTimeout throws and fails the test.
        runBlocking { withTimeout(1000) { viewModel.finishedFlow.first() } }
        // One more virtual second after finishing leaves the value at 0; it does not go below
        // zero.
        ticks.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(0L, timeLeft())
    }

    @Test
    fun finishedExerciseIsStoredWithItsDayAndPlace() {
        // The stored row is expected as training 0, level 1, day 3, exercise 2: 0 and 1 equal the
        // muscleGroupId and planId passed below, and 3 and 2 equal the WorkoutEntity's last two
        // arguments in reverse order.
        val dto = WorkoutDto(
            ExerciseEntity(7, "img", "squat.m4v", "squat", 0),
            ExerciseTranslationEntity(7, "Squat", "Bend the knees", 7, "en"),
            WorkoutEntity(1, RepeatsDto(12, RepeatsType.REPEATS), 7, 1, 2, 3),
        )
        runBlocking { viewModel.saveWorkoutResult(muscleGroupId = 0, planId = 1, workout = dto) }

        // The raw query bypasses the repository, and use closes the cursor even when an assertion
        // fails.
        db.openHelper.readableDatabase.query("SELECT training, level, day, exercise FROM ExerciseCompletedDto").use {
            // Exactly one row: a missing or duplicated save fails here.
            assertEquals(1, it.count)
            it.moveToFirst()
            // Columns 0 to 3 follow the SELECT order: training, level, day, exercise.
            assertEquals(listOf(0, 1, 3, 2), (0..3).map(it::getInt))
        }
    }
}
