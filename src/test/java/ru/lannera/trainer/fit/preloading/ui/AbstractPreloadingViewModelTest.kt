/*
 * Wires the preloading screen's view model to real parts. These are two in-memory Room databases,
 * with the content one seeded by raw SQL, a repository chain over them with the language set to
 * en, and an ExerciseVideoSource pointed at a JDK HttpServer on a free local port. An
 * AtomicBoolean decides whether the second clip exists, which lets one test force a 404 and then
 * succeed on restart. Tests poll with waitFor, which pumps the Robolectric main looper between
 * checks so that work queued on it runs while the test thread waits.
 */
package ru.lannera.trainer.fit.preloading.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.AppContext
import app.core.LocaleRepository
import app.core.WorkoutFormatter
import app.download.VideoSourceFactory
import app.exercise.ExerciseRepository
import app.exercise.FemaleProgramRepository
import app.exercise.LocalExercisesSource
import app.model.ItemState
import com.sun.net.httpserver.HttpServer
import download.Downloader
import exercise.ExerciseVideoSource
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import preloading.PreloadingDataSource
import ru.lannera.trainer.fit.db.captug.FemaleDatabase
import ru.lannera.trainer.fit.db.captug.entities.ProgramType
import ru.lannera.trainer.fit.db.old.ExercisesDb
import session.PreloadingSessionFactory

/**
 * The preloading screen's model: a day's exercises from the content database, their videos
 * downloaded from the download server (an HTTP server in the test) with progress, and a retry
 * after a failed download.
 */
@RunWith(RobolectricTestRunner::class)
class AbstractPreloadingViewModelTest {
    private lateinit var femaleDb: FemaleDatabase
    private lateinit var exercisesDb: ExercisesDb
    private lateinit var server: HttpServer
    private lateinit var viewModel: AbstractPreloadingViewModel
    /**
     * observeRows collects on this Default-dispatcher scope, and tearDown cancels it so that no
     * collector outlives the test.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * At 512 KiB the size divides by 8 into exact 64 KiB pieces, and each byte holds its index
     * truncated to a byte.
     */
    private val video = ByteArray(512 * 1024) { it.toByte() }
    /**
     * While false, requests for clip 2 get a 404.
     */
    private val serveSecond = AtomicBoolean(true)

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Set before any repository or the model is built.
        AppContext.currentContext = context
        femaleDb = Room.inMemoryDatabaseBuilder(context, FemaleDatabase::class.java).allowMainThreadQueries().build()
        exercisesDb = Room.inMemoryDatabaseBuilder(context, ExercisesDb::class.java).allowMainThreadQueries().build()
        val sql = femaleDb.openHelper.writableDatabase
        sql.execSQL("INSERT INTO exercise_type_table (e_t_id, type_name) VALUES (?, ?)", arrayOf<Any>(1, "abs"))
        sql.execSQL("INSERT INTO program_table (p_id, program_name) VALUES (?, ?)", arrayOf<Any>(7, ProgramType.BEGINNER_ABS.value))
        for (id in 1..2) {
            // video_url is clip1.m4v, but the server only answers /videomp4/clip1.mp4, so a
            // successful download shows the source asks for the mp4 name under that path.
            sql.execSQL("INSERT INTO exercise_table (id, preview_url, video_url, short_name, exercise_type_id) VALUES (?, ?, ?, ?, ?)",
                arrayOf<Any>(id, "p$id", "clip$id.m4v", "e$id", 1))
            sql.execSQL("INSERT INTO exercise_translation_entity (name, description, parent_id, lang) VALUES (?, ?, ?, ?)",
                arrayOf<Any>("Crunch $id", "d$id", id, "en"))
        }
        // day 1 of the beginner program: exercise 2 then exercise 1 (20 and 30 seconds); day 2: exercise 1
        val workouts = arrayOf(arrayOf(1, 2, 1, 20), arrayOf(2, 1, 1, 30), arrayOf(1, 1, 2, 30))
        for (w in workouts) {
            sql.execSQL("INSERT INTO workout_entity (repeats, exercise_id, program_id, sequence, day) VALUES (?, ?, ?, ?, ?)",
                arrayOf<Any>("{\"from\":${w[3]},\"repeatType\":\"TIME\",\"sets\":1}", w[1], 7, w[0], w[2]))
        }

        // The download server sends each video in pieces, so progress shows between them.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // Any other path, and clip 2 while serveSecond is false, gets a 404 with no body
            // because the length is -1.
            if (path == "/videomp4/clip1.mp4" || (path == "/videomp4/clip2.mp4" && serveSecond.get())) {
                // The full length is declared up front while the body arrives in pieces.
                exchange.sendResponseHeaders(200, video.size.toLong())
                exchange.responseBody.use { out ->
                    for (piece in 0 until 8) {
                        // Piece n starts at n * 65536, and a 60 ms pause after each flush spreads
                        // a clip over about half a second.
                        out.write(video, piece * video.size / 8, video.size / 8)
                        out.flush()
                        Thread.sleep(60)
                    }
                }
            } else {
                exchange.sendResponseHeaders(404, -1)
            }
            // Closing the exchange ends the response on both branches.
            exchange.close()
        }
        server.start()

        val locale = LocaleRepository(context)
        // Language en matches the only translations seeded, so names resolve to "Crunch 1" and
        // "Crunch 2".
        locale.setLanguage("en")
        val repository = ExerciseRepository(
            LocalExercisesSource(exercisesDb.trainingDao(), exercisesDb.exerciseDao()),
            FemaleProgramRepository(program.repository.FemaleProgramRepository(femaleDb.programDao(), femaleDb.exerciseDao())),
            locale)
        val videos = ExerciseVideoSource(context, Downloader(context),
            VideoSourceFactory.create(context, "http://127.0.0.1:${server.address.port}/"))
        viewModel = AbstractPreloadingViewModel(
            PreloadingSessionFactory(videos), PreloadingDataSource(repository, WorkoutFormatter()), locale)
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.stop(0)
        femaleDb.close()
        exercisesDb.close()
    }

    /**
     * The list is synchronized because the collector appends from a Default thread while the test
     * thread reads it; each emitted row is cast to ItemState.Item.
     */
    private fun observeRows(): MutableList<List<ItemState.Item>> {
        val rows = Collections.synchronizedList(mutableListOf<List<ItemState.Item>>())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        viewModel.observeItems(activity).onEach { list -> rows += list.map { it as ItemState.Item } }.launchIn(scope)
        return rows
    }

    /**
     * Polls for up to 20 seconds, idling the main looper and sleeping 10 ms between checks; the
     * final assert fails the test if the condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun dayExercisesAreListedAndTheirVideosDownloadedWithProgress() {
        val rows = observeRows()
        // The items that follow are day 1's two exercises.
        viewModel.startPreload(0L, 1)

        waitFor { viewModel.loaded.value }
        assertNull(viewModel.error.value)
        assertEquals(1, viewModel.progress.value)
        assertEquals(listOf("Crunch 2", "Crunch 1"), viewModel.items.value.map { it.name })
        // The two exercises last 20 and 30 seconds, 50 seconds in all.
        assertEquals(50, viewModel.items.value.sumOf { it.duration })
        // The preloading_progress string formats the number 2 as "Day 2".
        assertEquals("Day 2", viewModel.formatNumber(six.pack.abs.abc.workout.R.string.preloading_progress).format(2))

        // the rows end downloaded, after rows still downloading part of a video
        waitFor { rows.lastOrNull()?.all { !it.isLoading && it.progress == 1f } == true }
        // The final rows keep sequence order: exercise 2, then exercise 1.
        assertEquals(listOf(2, 1), rows.last().map { it.item.id() })
        // At least one emission caught an item part way through, which the chunked responses make
        // possible.
        assertTrue(rows.any { list -> list.any { it.isLoading && it.progress > 0f && it.progress < 1f } })
    }

    @Test
    fun failedDownloadReportsAnErrorAndRestartDownloadsAgain() {
        // Clip 2 now gets a 404, so the preload fails.
        serveSecond.set(false)
        viewModel.startPreload(0L, 1)

        waitFor { viewModel.error.value != null }
        // A failed download leaves loaded false.
        assertEquals(false, viewModel.loaded.value)

        // the screen's Retry button clears the error and restarts
        serveSecond.set(true)
        viewModel.error.value = null
        viewModel.restart()

        waitFor { viewModel.loaded.value }
        assertNull(viewModel.error.value)
        // single throws unless exactly one item has id 2, the exercise whose clip failed before.
        assertNotNull(viewModel.items.value.single { it.id() == 2 })
    }
}
