/*
 * Drives TimerViewModel's countdown on a TestScheduler installed as the computation scheduler, so
 * only advanceTimeBy moves its one-second steps. Main-thread delivery is trampolined so that
 * values arrive at once. The test checks a full run from 5 to 0 and that stopTimer halts the
 * count.
 */
package app.countdown

import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's start countdown: 5 down to 0, one step a second, then the timer stops. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class TimerViewModelTest {
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        // Every request for the computation scheduler gets the test clock, so the timer waits for
        // advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun countsDownToZeroAndStops() {
        val viewModel = TimerViewModel()
        val seen = (viewModel.countdown as Observable<Int>).test()
        viewModel.startCountdown()
        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        // 5 is emitted at the start and then one value each second, so four seconds give 4, 3, 2
        // and 1.
        assertEquals(listOf(5, 4, 3, 2, 1), seen.values())
        // Three more seconds would count past zero, but only 0 is added.
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        // Zero is published once; the timer is gone after it.
        assertEquals(listOf(5, 4, 3, 2, 1, 0), seen.values())

        // stopTimer holds the count where it is.
        val again = TimerViewModel()
        val held = (again.countdown as Observable<Int>).test()
        again.startCountdown()
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        again.stopTimer()
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        // Two seconds give 4 and 3, and nothing arrives after stopTimer.
        assertEquals(listOf(5, 4, 3), held.values())
    }
}
