/*
 * Shows a rest screen's image and video status and counts the rest time down. setItem sets the
 * static image first, then replaces it with each status from the loader's stream. setDuration must
 * run before start: without it durationState stays null, and the first tick ends the rest at once.
 * Each private MutableStateFlow begins as null, and its public flow filters that null out so
 * collectors see only real values. onCleared stops the timer, disposes the loader subscription and
 * releases the player.
 */
package six.pack.abs.abc.workout.executing.rest

import androidx.lifecycle.ViewModel
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.media.VideoLoader
import ru.lannera.trainer.fit.views.WidgetStatus
import garverix.ToggleItem

class RestExecutionViewModel(
    private val executorVideoManager: VideoLoader
) : ViewModel() {
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var timerDisposable: Disposable? = null
    /**
     * -1 means no duration has been set yet; the value is kept in milliseconds.
     */
    private var initialDuration = -1
    private var started = false

    private val imageUrlState = MutableStateFlow<WidgetStatus?>(null)
    val statusFlow: Flow<WidgetStatus> = imageUrlState.filter { it != null }.map { it!! }

    /**
     * Holds the starting total only; the live countdown is kept in durationState.
     */
    var duration = initialDuration
        private set

    private val remainingState = MutableStateFlow<Unit?>(null)
    /**
     * Being a StateFlow, setting Unit again emits nothing new, so finishedFlow fires once.
     */
    val finishedFlow: Flow<Unit> = remainingState.filter { it != null }.map { it!! }

    private val durationState = MutableStateFlow<Int?>(null)
    val timerFlow: Flow<Int> = durationState.filter { it != null }.map { it!! }

    override fun onCleared() {
        stop()
        disposables.dispose()
        executorVideoManager.player.release()
        super.onCleared()
    }

    fun stop() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    /**
     * Only the first call loads anything; later calls are ignored even if their arguments differ.
     */
    fun setItem(video: ToggleItem, imageUrl: String) {
        if (!started) {
            started = true
            imageUrlState.value = WidgetStatus.Image(imageUrl)
            val subscription = (executorVideoManager
                .loadVideo(
                    video,
                    imageUrl,
                ) as Flowable<WidgetStatus>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<WidgetStatus> { imageUrlState.value = it },
                    Consumer<Throwable> { }
                )
            disposables += subscription
        }
    }

    fun pause() {
        executorVideoManager.pause()
    }

    fun resume() {
        executorVideoManager.play()
    }

    fun setDuration(duration: Int) {
        // Only the first call counts, e.g. 30 becomes 30000 ms.
        if (initialDuration == -1) {
            initialDuration = duration * 1000
            this.duration = initialDuration
            durationState.value = initialDuration
        }
    }

    // Counts the remaining time down every 50 ms and signals completion once it runs out.
    fun start() {
        // Cancelling first stops two timers from running; a new start resumes from the remaining
        // durationState value.
        stop()
        timerDisposable = Observable.interval(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<Long> {
                    val lastDuration = durationState.value
                    if (lastDuration == null) {
                        timerDisposable?.dispose()
                        remainingState.value = Unit
                    } else {
                        // E.g. 120 ms ticks to 70, then 20, then -30, which finishes.
                        val newDur = lastDuration - 50
                        if (newDur < 0) {
                            timerDisposable?.dispose()
                            remainingState.value = Unit
                        } else {
                            durationState.value = newDur
                        }
                    }
                },
                Consumer<Throwable> {
                    // A timer error is also reported as finished.
                    remainingState.value = Unit
                }
            )
    }
}
