package six.pack.abs.abc.workout.executing.rest

import androidx.lifecycle.ViewModel
import app.util.e_2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.media.VideoLoader
import app.rx.a_2
import ru.lannera.trainer.fit.views.WidgetStatus
import garverix.ToggleItem
import wa.b_2
import xa.l_2
import ya.d_2

class RestExecutionViewModel(
    private val executorVideoManager: VideoLoader
) : ViewModel() {
    private val disposables: ya.b_2 = ya.b_2()
    private var timerDisposable: d_2? = null
    private var initialDuration = -1
    private var started = false

    private val imageUrlState = MutableStateFlow<WidgetStatus?>(null)
    val imageUrlFlow: Flow<WidgetStatus> = imageUrlState.filter { it != null }.map { it!! }

    /**
     * Holds -1 until setDuration; the countdown updates durationState, not this.
     */
    var remainingTime = initialDuration
        private set

    /**
     * StateFlow drops equal values, so setting Unit again emits nothing and completion reaches
     * collectors once.
     */
    private val remainingState = MutableStateFlow<Unit?>(null)
    val remainingFlow: Flow<Unit> = remainingState.filter { it != null }.map { it!! }

    private val durationState = MutableStateFlow<Int?>(null)
    val tickFlow: Flow<Int> = durationState.filter { it != null }.map { it!! }

    override fun onCleared() {
        cancelTimer()
        disposables.f()
        executorVideoManager.player.release()
        super.onCleared()
    }

    fun cancelTimer() {
        timerDisposable?.e()
        timerDisposable = null
    }

    fun loadVideo(video: ToggleItem, imageUrl: String) {
        // Loads once per ViewModel. The image shows until the loader emits, and stays if it fails.
        if (!started) {
            started = true
            imageUrlState.value = WidgetStatus.Image(imageUrl)
            val subscription = executorVideoManager
                .loadVideo(
                    exercise = video,
                    defaultMovAsset = imageUrl,
                )
                .B(b_2.c())
                .L(
                    e_2<WidgetStatus> { imageUrlState.value = it },
                    e_2<Throwable> { }
                )
            a_2.a(disposables, subscription)
        }
    }

    fun pauseVideo() {
        executorVideoManager.pause()
    }

    fun playVideo() {
        executorVideoManager.play()
    }

    fun setDuration(duration: Int) {
        // Only the first call counts; seconds become milliseconds, so 30 gives 30000.
        if (initialDuration == -1) {
            initialDuration = duration * 1000
            remainingTime = initialDuration
            durationState.value = initialDuration
        }
    }

    // Counts the remaining time down every 50 ms and signals completion once it runs out.
    fun startTimer() {
        // Cancelling first keeps a repeated start from running two intervals that each subtract 50
        // ms.
        cancelTimer()
        timerDisposable = l_2.p(50, TimeUnit.MILLISECONDS)
            .r(b_2.c())
            .v(
                e_2<Long> {
                    val lastDuration = durationState.value
                    // If setDuration was never called, the first tick signals completion.
                    if (lastDuration == null) {
                        timerDisposable?.e()
                        remainingState.value = Unit
                    } else {
                        val newDur = lastDuration - 50
                        // Zero is still published as a tick; completion fires on the following
                        // tick. For 30000 ms that is tick 601.
                        if (newDur < 0) {
                            timerDisposable?.e()
                            remainingState.value = Unit
                        } else {
                            durationState.value = newDur
                        }
                    }
                },
                e_2<Throwable> {
                    remainingState.value = Unit
                }
            )
    }
}
