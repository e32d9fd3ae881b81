/*
 * Runs the rest countdown of RestExecutionViewModel on virtual time. setUp swaps the RxJava
 * computation scheduler for a TestScheduler and main-thread work for the trampoline, and only then
 * builds the view model, so the timer moves only when the test calls advanceTimeBy. After each
 * step of virtual time the test reads timerFlow for the remaining milliseconds and finishedFlow
 * for the end of the rest.
 */
package six.pack.abs.abc.workout.executing.rest

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.download.VideoSourceFactory
import app.media.VideoLoader
import download.Downloader
import exercise.ExerciseVideoSource
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.ProgressiveMediaSourceFactory
import player.SimplePlayerFactory

/** The rest between sets: the set rest time counts down in 50 ms steps, then the rest is over. */
@RunWith(RobolectricTestRunner::class)
class RestExecutionViewModelTest {
    /**
     * Virtual time: nothing scheduled on it runs until advanceTimeBy moves it on.
     */
    private val clock = TestScheduler()
    private lateinit var viewModel: RestExecutionViewModel

    @Before
    fun setUp() {
        // Each lookup of the computation scheduler now returns the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // The trampoline runs main-thread work at once on the calling thread, so results are
        // visible as soon as advanceTimeBy returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val videos = ExerciseVideoSource(context, Downloader(context), VideoSourceFactory.create(context, "http://localhost:1/"))
        viewModel = RestExecutionViewModel(
            VideoLoader(videos, SimplePlayerFactory(context), ProgressiveMediaSourceFactory(context)))
    }

    @After
    fun tearDown() {
        // Both handlers are reset so the replaced schedulers do not reach later tests in the same
        // JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Waits up to 100 ms of real time for finishedFlow's first value; null means the rest has not
     * ended yet.
     */
    private fun finished() = runBlocking { withTimeoutOrNull(100) { viewModel.finishedFlow.first() } }

    @Test
    fun restCountsDownThenEnds() = runBlocking {
        // Seconds become milliseconds; only the first duration counts.
        viewModel.setDuration(1)
        viewModel.setDuration(30)
        // 1 s × 1000 = 1000 ms; if the 30 counted, this would read 30000.
        assertEquals(1000, viewModel.duration)
        viewModel.start()
        // 500 ms is ten 50 ms ticks.
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        // 1000 − 500 = 500 ms remain.
        assertEquals(500, viewModel.timerFlow.first())

        // Stopped (paused, or left for the next task) it holds; started again it goes on.
        viewModel.stop()
        // Two virtual seconds pass while stopped, and nothing moves.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals(500, viewModel.timerFlow.first())
        viewModel.start()
        // Ten more ticks bring the remaining time from 500 to 0.
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        assertEquals(0, viewModel.timerFlow.first())
        assertNull(finished())
        // The tick after zero ends the rest.
        clock.advanceTimeBy(50, TimeUnit.MILLISECONDS)
        assertNotNull(finished())
    }
}
