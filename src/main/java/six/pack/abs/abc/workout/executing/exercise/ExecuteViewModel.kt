/*
 * ViewModel that runs one exercise screen. It shows a preview image and then switches to video
 * states from the video loader, runs a countdown timer that ticks on the main thread, and saves
 * the exercise result through the repository. initTimer must be called before startTimer, because
 * ticks do nothing while the time-left value is still null. The private state flows start as null
 * and the public flows filter nulls out, so collectors get nothing until a value is first set.
 */
package six.pack.abs.abc.workout.executing.exercise

import androidx.lifecycle.ViewModel
import exercise.ExerciseRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.media.VideoLoader
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import ru.lannera.trainer.fit.views.WidgetStatus
import garverix.ToggleItem
import java.util.concurrent.TimeUnit

class ExecuteViewModel(
    private val exerciseRepository: ExerciseRepository,
    private val executorVideoManager: VideoLoader,
) : ViewModel() {

    private var timerJob: Disposable? = null
    private val disposables = CompositeDisposable()

    /**
     * The value -1 means the timer has not been set up yet; once initTimer sets it, later
     * initTimer calls change nothing.
     */
    private var initialSeconds: Int = -1
    private var timerPaused: Boolean = false
    private var imageShown: Boolean = false

    private val imageState = MutableStateFlow<WidgetStatus?>(null)

    val imageStateFlow: Flow<WidgetStatus> = imageState.filter { it != null }.map { it!! }

    private val timeLeftState = MutableStateFlow<Long?>(null)
    private val finishedState = MutableStateFlow<Unit?>(null)

    val finishedFlow: Flow<Unit> = finishedState.filter { it != null }.map { it!! }
    val timeLeftFlow: Flow<Long> = timeLeftState.filter { it != null }.map { it!! }

    fun getTimeLeftMillis(): Long = timeLeftMillis

    /**
     * This is computed once when the object is built, from the -1 sentinel, so it reads -1000 ms
     * until initTimer sets it.
     */
    private var timeLeftMillis =
        TimeUnit.SECONDS.toMillis(initialSeconds.toLong())

    fun startVideo(video: ToggleItem, imageUrl: String) {
        // Only the first call shows an image and subscribes; later calls, even with a different
        // video, are ignored.
        if (imageShown) return

        imageShown = true
        imageState.value = WidgetStatus.Image(imageUrl)

        // Each status the loader emits replaces the image state on the main thread. Errors are
        // dropped, so the last shown state stays.
        disposables.plusAssign(
            executorVideoManager
                .loadVideo(video, imageUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status ->
                    imageState.value = status as WidgetStatus
                }, ImageErrorIgnorer)
        )
    }

    fun pauseVideo() {
        executorVideoManager.pause()
    }

    fun resumeVideo() {
        executorVideoManager.play()
    }

    suspend fun saveWorkoutResult(
        muscleGroupId: Int,
        planId: Int,
        workout: WorkoutDto,
    ): Unit {
        exerciseRepository.saveExerciseResult(
            muscleGroupId,
            planId,
            workout.workout.day,
            workout.workout.sequence,
        )

        return Unit
    }

    fun initTimer(seconds: Int) {
        if (initialSeconds != -1) return

        initialSeconds = seconds
        // The same millisecond value is set in both places so that getTimeLeftMillis and
        // timeLeftFlow agree before the first tick.
        timeLeftMillis =
            TimeUnit.SECONDS.toMillis(seconds.toLong())

        timeLeftState.value =
            TimeUnit.SECONDS.toMillis(initialSeconds.toLong())
    }

    fun startTimer() {
        timerPaused = false
        // Disposing any running interval first keeps repeated starts from running two tickers at
        // once.
        timerJob?.dispose()

        timerJob = Observable
            .interval(TIMER_TICK_STEP_MS, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Before initTimer the state is null, so ticks are skipped.
                    if (timerPaused || timeLeftState.value == null) return@subscribe

                    val current = timeLeftState.value
                    if (current == null) {
                        timeLeftState.value = 0L
                        finishedState.value = Unit
                        timerJob?.dispose()
                        timerJob = null
                        return@subscribe
                    }

                    // Each tick takes 50 ms off the time left. For example, initTimer(3) gives
                    // 3000 ms, which reaches 0 after 60 ticks; then finished is emitted and the
                    // ticker stops.
                    val next = current - TIMER_TICK_STEP_MS
                    // The clamp makes a final step that passes zero read as 0 through
                    // getTimeLeftMillis.
                    timeLeftMillis = next.coerceAtLeast(0L)

                    if (next <= 0) {
                        timeLeftState.value = 0L
                        finishedState.value = Unit
                        timerJob?.dispose()
                        timerJob = null
                    } else {
                        timeLeftState.value = next
                    }
                },
                TimerErrorIgnorer
            )
    }

    fun pauseTimer() {
        // Time left is not reset here, so startTimer continues from the last emitted value.
        timerPaused = true
        timerJob?.dispose()
        timerJob = null
    }

    override fun onCleared() {
        // The timer and video subscriptions are stopped before the player is released, so no
        // callback reaches a released player.
        pauseTimer()
        disposables.dispose()
        executorVideoManager.player.release()
        super.onCleared()
    }

    companion object {
        private const val TIMER_TICK_STEP_MS = 50L
    }
}

/**
 * Consumes video-load errors without doing anything.
 */
private object ImageErrorIgnorer : Consumer<Throwable> {
    override fun accept(t: Throwable) = Unit
}

private object TimerErrorIgnorer : Consumer<Throwable> {
    override fun accept(t: Throwable) = Unit
}
