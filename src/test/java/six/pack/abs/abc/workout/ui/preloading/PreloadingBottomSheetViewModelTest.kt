/*
 * Drives the preview sheet's model end to end. setUp writes one exercise and its English
 * translation into an in-memory content database, then starts a local HTTP server that streams a
 * 256 KiB video in four slowed pieces. The test builds the repository, the video source and the
 * player factories over these, collects every WidgetStatus the model emits on a background scope,
 * loads the exercise, triggers play, and polls until a Video state arrives. The pauses between
 * pieces give the download time to report partial progress, which the Loading assertion depends
 * on. tearDown cancels the collector, stops the server and closes both databases.
 */
package six.pack.abs.abc.workout.ui.preloading

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.LocaleRepository
import app.download.VideoSourceFactory
import app.exercise.ExerciseRepository
import app.exercise.FemaleProgramRepository
import app.exercise.LocalExercisesSource
import com.sun.net.httpserver.HttpServer
import download.Downloader
import exercise.ExerciseVideoSource
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import player.ProgressiveMediaSourceFactory
import player.SimplePlayerFactory
import ru.lannera.trainer.fit.db.captug.FemaleDatabase
import ru.lannera.trainer.fit.db.old.ExercisesDb
import ru.lannera.trainer.fit.views.WidgetStatus
import session.PreloadingSessionFactory

/**
 * The preview sheet's model: the exercise from the content database with its image, then on play
 * its video downloaded with progress and handed to the player.
 */
@RunWith(RobolectricTestRunner::class)
class PreloadingBottomSheetViewModelTest {
    private lateinit var femaleDb: FemaleDatabase
    private lateinit var exercisesDb: ExercisesDb
    private lateinit var server: HttpServer
    /**
     * Runs on the Default dispatcher rather than the test thread, so collection keeps going while
     * waitFor blocks this thread; the scope is cancelled in tearDown.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        femaleDb = Room.inMemoryDatabaseBuilder(context, FemaleDatabase::class.java).allowMainThreadQueries().build()
        exercisesDb = Room.inMemoryDatabaseBuilder(context, ExercisesDb::class.java).allowMainThreadQueries().build()
        // Raw SQL through Room's helper puts rows straight into the tables by column name, using
        // bound arguments.
        val sql = femaleDb.openHelper.writableDatabase
        sql.execSQL("INSERT INTO exercise_type_table (e_t_id, type_name) VALUES (?, ?)", arrayOf<Any>(1, "abs"))
        sql.execSQL("INSERT INTO exercise_table (id, preview_url, video_url, short_name, exercise_type_id) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any>(4, "plank.png", "plank.m4v", "plank", 1))
        // English translation for exercise 4; the test sets the language to en and expects the
        // name Plank.
        sql.execSQL("INSERT INTO exercise_translation_entity (name, description, parent_id, lang) VALUES (?, ?, ?, ?)",
            arrayOf<Any>("Plank", "Hold;Breathe", 4, "en"))
        // 262144 bytes whose values run 0, 1, 2 and so on, wrapping every 256; only the length
        // matters here.
        val video = ByteArray(256 * 1024) { it.toByte() }
        // Port 0 lets the system pick a free port, which is read back later through
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The model must request this path, under the base URL given to VideoSourceFactory, for a
        // Video state to be reached.
        server.createContext("/videomp4/plank.mp4") { exchange ->
            exchange.sendResponseHeaders(200, video.size.toLong())
            exchange.responseBody.use { out ->
                for (piece in 0 until 4) {
                    // Piece k starts at k * 65536 and is 65536 bytes long. Each piece is flushed
                    // and followed by a 50 ms pause, so the body takes at least 200 ms to send.
                    out.write(video, piece * video.size / 4, video.size / 4)
                    out.flush()
                    Thread.sleep(50)
                }
            }
            exchange.close()
        }
        server.start()
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.stop(0)
        femaleDb.close()
        exercisesDb.close()
    }

    /**
     * Polls for up to 20 s, idling the main looper on each round so posted work can run. It
     * asserts the condition at the end, so a timeout fails the test.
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
    fun exerciseShowsItsImageThenPlayDownloadsItsVideoForThePlayer() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val locale = LocaleRepository(context)
        locale.setLanguage("en")
        val repository = ExerciseRepository(
            LocalExercisesSource(exercisesDb.trainingDao(), exercisesDb.exerciseDao()),
            FemaleProgramRepository(program.repository.FemaleProgramRepository(femaleDb.programDao(), femaleDb.exerciseDao())),
            locale)
        val videos = ExerciseVideoSource(context, Downloader(context),
            VideoSourceFactory.create(context, "http://127.0.0.1:${server.address.port}/"))
        val viewModel = PreloadingBottomSheetViewModel(repository, PreloadingSessionFactory(videos),
            SimplePlayerFactory(context), ProgressiveMediaSourceFactory(context), locale)
        // The list is synchronized because the collector appends from a Default thread while the
        // test thread reads it.
        val states = Collections.synchronizedList(mutableListOf<WidgetStatus>())
        viewModel.exerciseFlow.onEach { states += it }.launchIn(scope)

        viewModel.loadExerciseById(4L)
        // Loading is asynchronous, so the test polls instead of reading right away.
        waitFor { viewModel.exercise.value != null }
        assertEquals("Plank", viewModel.exercise.value!!.name)
        waitFor { states.lastOrNull() == WidgetStatus.Image("plank.png") }

        // In this test bindImage starts playback: it leads to the download, a series of Loading
        // states, and then a Video state.
        viewModel.bindImage()
        waitFor { states.lastOrNull() is WidgetStatus.Video }
        // At least one progress value below 1 shows the download reported progress before it
        // finished.
        assertTrue(states.any { it is WidgetStatus.Loading && it.image == "plank.png" && it.progress < 1f })
        // The Video state hands out the same player that the model exposes.
        assertEquals(viewModel.player, (states.last() as WidgetStatus.Video).player)
    }
}
