/*
 * Loads one exercise by id from the repository, publishes it in exerciseState and shows its image
 * as the first view state. loadVideo then reads that exercise and subscribes to its video
 * download. Progress updates keep the image on screen with a progress value. A finished download
 * is played through the one shared player. viewStateFlow hides the initial null state, and
 * onCleared disposes the subscriptions before releasing the player.
 */
package six.pack.abs.abc.workout.executing.details

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.rx2.await
import com.google.android.exoplayer2.SimpleExoPlayer
import app.core.LocaleRepository
import app.core.ContentMappersKt
import app.exercise.ExerciseRepository
import app.download.DownloadResult
import exercise.ExerciseVideoSource
import app.datasource.Gender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import player.ProgressiveMediaSourceFactory
import player.SimplePlayerFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import ru.lannera.trainer.fit.views.WidgetStatus

class ExecutingDetailsViewModel(
    private val databaseRepository: ExerciseRepository,
    private val videoRepository: ExerciseVideoSource,
    private val playerFactory: SimplePlayerFactory,
    private val mediaSourceFactory: ProgressiveMediaSourceFactory,
    private val localeRepository: LocaleRepository
) : ViewModel() {

    /**
     * Holds every video subscription so onCleared can stop them before the player they use is
     * released.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts as null, so viewStateFlow emits nothing until loadExercise stores an image state.
     */
    private val viewState = MutableStateFlow<WidgetStatus?>(null)
    val viewStateFlow: Flow<WidgetStatus> =
        ViewStateFlow(NonNullFlow(viewState))

    /**
     * Created once per view model and handed to each Video state, so all of them refer to the same
     * player instance.
     */
    val player: SimpleExoPlayer = playerFactory.create()
    val exerciseState = MutableStateFlow<ExerciseQueryDto?>(null)

    override fun onCleared() {
        disposables.clear()
        player.release()
        super.onCleared()
    }

    fun loadVideo() {
        // Returns without doing anything until loadExercise has stored an exercise, so it must run
        // after exerciseState becomes non-null. Each call adds another subscription without
        // cancelling earlier ones.
        val exercise = exerciseState.value ?: return
        val state = viewState
        disposables.plusAssign(videoRepository.observeVideo(ContentMappersKt.toExerciseItem(exercise))
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                when (it) {
                    is DownloadResult.Progress -> {
                        WidgetStatus.Loading(exercise.imageUrl, it.progress)
                    }
                    is DownloadResult.Success -> {
                        // The downloaded file becomes a file URI string for the media source. The
                        // player is prepared and set to start as soon as it is ready.
                        player.setMediaSource(mediaSourceFactory.create(Uri.fromFile(it.file).toString()))
                        player.prepare()
                        player.playWhenReady = true
                        WidgetStatus.Video(player)
                    }
                }
            }
            .subscribe({
                // Errors from the video stream return the view to the exercise image.
                state.value = it
            }, {
                state.value = WidgetStatus.Image(exercise.imageUrl)
            }))
    }

    fun loadExercise(exerciseId: Long) {
        // Only loads while no exercise is stored: once one is set, later calls are ignored, even
        // with another id. If a load leaves the state null, the next call tries again.
        if (exerciseState.value == null) {
            viewModelScope.launch {
                val message = try {
                    // await suspends until the Rx result arrives. An error from the repository or
                    // from the cast turns into a null message.
                    databaseRepository.getExercise(Gender.FEMALE, exerciseId.toInt()).await() as ExerciseQueryDto
                } catch (e : Exception) {
                    null
                }
                try {
                    // A null message throws here and is caught, so neither exerciseState nor
                    // viewState changes.
                    exerciseState.value = message!!
                    viewState.value = WidgetStatus.Image(message.imageUrl)
                } catch (e : Exception) {}
            }
        }
    }

    // Forwards only the non-null values of the upstream flow.
    private class NonNullFlow<T : Any>(private val flow: Flow<T?>) : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            // Each upstream value goes through the wrapping collector, which drops nulls before
            // they reach the downstream collector.
            flow.collect(NonNullFlowCollector(collector))
        }

        private class NonNullFlowCollector<T : Any>(private val downstream: FlowCollector<T>) :
            FlowCollector<T?> {
            override suspend fun emit(value: T?) {
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }

    // Passes every view state of the upstream flow on unchanged.
    private class ViewStateFlow(private val flow: Flow<WidgetStatus>) : Flow<WidgetStatus> {
        override suspend fun collect(collector: FlowCollector<WidgetStatus>) {
            flow.collect(ViewStateFlowCollector(collector))
        }

        private class ViewStateFlowCollector(private val downstream: FlowCollector<WidgetStatus>) :
            FlowCollector<WidgetStatus> {
            override suspend fun emit(value: WidgetStatus) {
                downstream.emit(value)
            }
        }
    }

}
