/*
 * Runs TaskExecutionViewModel against real in-memory content and personal databases and a fully
 * built set of collaborators, driving its suspend calls while idling the main looper. setUp seeds
 * two untimed exercises, a two-step day and one program row, then builds the view model; each test
 * calls startWorkout before it reads any task. One test walks forward, back and past the last
 * task, then reads the stored day back. The other checks that a headset-unplug broadcast pauses
 * the run. tearDown closes all three databases and resets the Rx main-thread hook.
 */
package six.pack.abs.abc.workout.executing

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.room.Room
import analytics.AnalyticsManager2
import analytics.EventProvider
import analytics.PropertyProvider
import analytics.TrackerBase
import app.core.App
import app.core.AppConfigProvider
import app.core.AppContext
import app.core.AppLinks
import app.core.AudioController
import app.core.ContextHolder
import app.core.LocaleRepository
import app.core.UserRepository
import app.core.WorkoutFormatter
import app.datasource.Gender
import app.db.impl.CompletionDaoImpl
import app.download.VideoSourceFactory
import app.exercise.FemaleProgramRepository
import app.exercise.LocalExercisesSource
import app.media.AppShortcutManager
import app.media.MusicFileLoader
import app.media.SimplePlayer
import app.media.SoundPlayer
import app.media.SpeechManager
import app.share.ShareLinkFactory
import app.training.CompletedTrainingSync
import app.ui.ExecutionState
import backend.TrainingApi
import exercise.ExerciseRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import player.ProgressiveMediaSourceFactory
import player.SimplePlayerFactory
import power.HeadphonesRepository
import ru.lannera.trainer.fit.db.captug.FemaleDatabase
import ru.lannera.trainer.fit.db.old.ExercisesDb
import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase
import volume.VolumeController

/**
 * The player going through one day: Idle, then each set with rests, then finished; the finished day is
 * stored in the personal database. Content and personal databases are real, in memory.
 */
@RunWith(RobolectricTestRunner::class)
class TaskExecutionViewModelTest {
    private lateinit var exercisesDb: ExercisesDb
    private lateinit var femaleDb: FemaleDatabase
    private lateinit var personalDb: PersonalDatabase
    private lateinit var progress: ExerciseRepository
    private lateinit var viewModel: TaskExecutionViewModel

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication() as Context
        App.initialize(context)
        AppContext.currentContext = context
        // With trampoline in place of Rx's Android main-thread scheduler, work observed on the
        // main thread runs at once on the thread that emits it. tearDown resets the hook so later
        // tests get the default scheduler.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        exercisesDb = Room.inMemoryDatabaseBuilder(context, ExercisesDb::class.java).allowMainThreadQueries().build()
        femaleDb = Room.inMemoryDatabaseBuilder(context, FemaleDatabase::class.java).allowMainThreadQueries().build()
        // The personal database holds the completion records that progress writes and that the
        // first test reads back at its end.
        personalDb = Room.inMemoryDatabaseBuilder(context, PersonalDatabase::class.java).allowMainThreadQueries().build()
        val sql = exercisesDb.openHelper.writableDatabase
        for (id in 1..2) {
            // Both exercises have is_time 0, so each one counts repetitions rather than time.
            sql.execSQL("INSERT INTO ExerciseDto (id, is_time, image_url, video_uri) VALUES (?, ?, ?, ?)",
                arrayOf<Any>(id, 0, "img$id", "vid$id"))
            sql.execSQL("INSERT INTO ExerciseTranslationDto (id, language, name, instruction) VALUES (?, ?, ?, ?)",
                arrayOf<Any>(id, "en", "Plank $id", "do $id"))
        }
        // Training 0, level 1, day 1: exercise 1 (12 repeats) then exercise 2.
        for ((exercise, sequence) in listOf(1 to 1, 2 to 2)) {
            sql.execSQL("INSERT INTO TrainingDto (training, level, day, exercise, sequence, repeating) VALUES (0, 1, 1, ?, ?, 12)",
                arrayOf<Any>(exercise, sequence))
        }
        // Level 1 is the program "intermediate_abs" (ProgramType ordinal 1), whose id the day is stored under.
        femaleDb.openHelper.writableDatabase.execSQL("INSERT INTO program_table (p_id, program_name) VALUES (?, ?)",
            arrayOf<Any>(1, "intermediate_abs"))

        val locale = LocaleRepository(context)
        locale.setLanguage("en")
        val content = app.exercise.ExerciseRepository(
            LocalExercisesSource(exercisesDb.trainingDao(), exercisesDb.exerciseDao()),
            FemaleProgramRepository(program.repository.FemaleProgramRepository(femaleDb.programDao(), femaleDb.exerciseDao())),
            locale)
        // progress joins the personal database's step DAO with the content repository. The test
        // keeps it so it can query, through the same object the view model writes to, which day
        // was stored.
        progress = ExerciseRepository(CompletionDaoImpl(personalDb.stepDao), content)
        // No backend answers here: no music (the workout goes on silent) and no leaderboard save.
        val api = TrainingApi.create("http://localhost:1/")
        val appLinks = AppLinks(context, locale)
        val config = AppConfigProvider(api, appLinks, ContextHolder(context), locale, AnalyticsManager2(context, false))
        // A tracker whose overrides do nothing, so every analytics event and property is dropped.
        val tracker = object : TrackerBase() {
            override fun track(event: EventProvider) {}
            override fun trackProperties(properties: PropertyProvider) {}
        }
        val audio = AudioController(context)
        viewModel = TaskExecutionViewModel(
            content, WorkoutFormatter(), AppShortcutManager(context), progress, UserRepository(context, config),
            ShareLinkFactory(context, locale), CompletedTrainingSync(api, appLinks), SoundPlayer(context),
            MusicFileLoader(VideoSourceFactory.create(context, "http://localhost:1/"), config), tracker,
            SimplePlayer(SimplePlayerFactory(context), ProgressiveMediaSourceFactory(context)),
            VolumeController(context, audio), audio, locale, HeadphonesRepository(context), SpeechManager(context, locale))
    }

    @After
    fun tearDown() {
        exercisesDb.close()
        femaleDb.close()
        personalDb.close()
        RxAndroidPlugins.reset()
    }

    /** Runs [block] while idling the main looper (view model coroutines and Room answers meet there). */
    private fun <T> drive(block: suspend () -> T): T {
        // Unconfined runs block on this thread until its first suspension. After that it resumes
        // on whichever thread wakes it, often the main looper that is idled below.
        val result = CoroutineScope(Dispatchers.Unconfined).async { block() }
        // The budget is 15 seconds of wall-clock time. Each round idles the main looper, then
        // sleeps 10 ms so background threads such as Room's can post their results.
        val deadline = System.currentTimeMillis() + 15_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If the deadline passes, the test fails with "timed out" instead of blocking forever in
        // await.
        assertTrue("timed out", result.isCompleted)
        // The deferred has already completed, so await returns at once and rethrows any exception
        // that block threw.
        return runBlocking { result.await() }
    }

    @Test
    fun aDayGoesIdleSetsRestsThenFinishesAndIsStored() {
        // startWorkout does not suspend, so the task flow is read afterwards through drive.
        viewModel.startWorkout(0, 1, 1, Gender.EXERCISE)
        assertTrue(drive { viewModel.getCurrentTaskFlow().first() } is ExecutorState.ExecutorIdle)
        assertEquals(ExecutionState.ONGOING, viewModel.getState())
        // Idle, exercise 1, the rest leading into exercise 2, exercise 2.
        assertEquals(4, drive { viewModel.getTaskCount() })

        // Each advance moves one index: from 0 (Idle) to 1, exercise 1, then to 2, the rest whose
        // dto is exercise 2.
        drive { viewModel.advanceToNextTask() }
        assertEquals(1, (drive { viewModel.getCurrentTaskFlow().first() } as ExecutorState.ExecutorData).dto.id)
        drive { viewModel.advanceToNextTask() }
        assertEquals(2, (drive { viewModel.getCurrentTaskFlow().first() } as ExecutorState.ExecutorRest).dto.id)
        // Back one step shows the previous task again.
        drive { viewModel.moveToPreviousTask() }
        // Going back from index 2 lands on 1.
        assertEquals(1, viewModel.getCurrentIndex())
        assertEquals(1, (drive { viewModel.getCurrentTaskFlow().first() } as ExecutorState.ExecutorData).dto.id)
        // Two advances from index 1 reach 2 (the rest) and then 3, exercise 2, the last of the
        // four tasks.
        drive { viewModel.advanceToNextTask() }
        drive { viewModel.advanceToNextTask() }
        assertEquals(2, (drive { viewModel.getCurrentTaskFlow().first() } as ExecutorState.ExecutorData).dto.id)

        // Past the last task the workout finishes, the done screen is signalled and FINISHED is never left.
        drive { viewModel.advanceToNextTask() }
        // One advance beyond index 3 turns the state to FINISHED.
        assertEquals(ExecutionState.FINISHED, viewModel.getState())
        // first() suspends until resumeFlow emits once; drive fails after 15 seconds if it never
        // does.
        drive { viewModel.resumeFlow.first() }
        viewModel.resume()
        assertEquals(ExecutionState.FINISHED, viewModel.getState())

        // The finished day is stored under the program's id (1), for training 0.
        drive { viewModel.syncUserData() }
        // getDays(1) asks for days under id 1, which is the p_id inserted for "intermediate_abs".
        // first() takes the flow's first list.
        val days = drive { progress.getDays(1).first() }
        // Equality with a one-element list fails both on a missing record and on a duplicate one.
        assertEquals(listOf(Triple(0, 1, 1)), days.map { Triple(it.training, it.level, it.day) })
    }

    @Test
    fun unpluggingHeadphonesPausesTheWorkout() {
        viewModel.startWorkout(0, 1, 1, Gender.EXERCISE)
        drive { viewModel.getCurrentTaskFlow().first() }
        assertEquals(ExecutionState.ONGOING, viewModel.getState())
        val context = RuntimeEnvironment.getApplication()
        // ACTION_HEADSET_PLUG with state 0 is the unplugged state. Being sticky, the broadcast
        // also reaches receivers registered after it is sent. Robolectric delivers it on the main
        // looper, hence the idle on the next line.
        context.sendStickyBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        // Nothing else changed between the ONGOING check and this one, so the switch to PAUSE
        // comes from the broadcast.
        assertEquals(ExecutionState.PAUSE, viewModel.getState())
    }
}
