/*
 * Backs the preloading bottom sheet. It loads one exercise, shows that exercise's image while its
 * video downloads, and switches to playing the downloaded file in an ExoPlayer once it arrives.
 * The loaded exercise sits in exerciseState, and what the widget should show sits in imageState,
 * which exerciseFlow exposes without its initial null. bindImage does nothing until
 * loadExerciseById has stored an exercise. selectSession has to come before bindImage if the
 * download should use a caller's session.
 */
package six.pack.abs.abc.workout.ui.preloading

import android.net.Uri
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.rx2.await
import com.google.android.exoplayer2.SimpleExoPlayer
import app.core.LocaleRepository
import app.core.ContentMappersKt.toExerciseItem
import app.download.DownloadResult
import app.exercise.ExerciseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import player.ProgressiveMediaSourceFactory
import player.SimplePlayerFactory
import app.model.UniqueId
import io.reactivex.rxkotlin.plusAssign
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import ru.lannera.trainer.fit.views.WidgetStatus
import session.PreloadingSessionFactory
import app.datasource.Gender

class PreloadingBottomSheetViewModel(
    private val databaseRepository: ExerciseRepository,
    private val preloadingSessionFactory: PreloadingSessionFactory,
    private val playerFactory: SimplePlayerFactory,
    private val mediaSourceFactory: ProgressiveMediaSourceFactory,
    localeRepository: LocaleRepository,
) : BaseViewModel(localeRepository) {

    /**
     * Starts as a newly generated id and is replaced when selectSession supplies one.
     */
    private var session: UniqueId = UniqueId()

    // only a session created here is released when the view model is cleared
    private var ownsSession = true

    private val exerciseState = MutableStateFlow<ExerciseQueryDto?>(null)
    val exercise: MutableStateFlow<ExerciseQueryDto?>
        get() = exerciseState

    private val imageState = MutableStateFlow<WidgetStatus?>(null)

    /**
     * Only the initial null is filtered out, because this class never assigns null to imageState
     * afterwards, so the non-null assertion holds.
     */
    val exerciseFlow: Flow<WidgetStatus> = imageState.filter { it != null }.map { it!! }


    /**
     * Created together with the view model and released in onCleared, so the player lives exactly
     * as long as the view model does.
     */
    val player: SimpleExoPlayer = playerFactory.create()

    private val disposables = CompositeDisposable()

    /**
     * A session passed in through selectSession is left for its owner to release. Subscriptions
     * are cleared before the player is released, so no pending Success handler reaches a released
     * player.
     */
    override fun onCleared() {
        if (ownsSession) {
            preloadingSessionFactory.release(session)
        }
        disposables.clear()
        player.release()
        super.onCleared()
    }

    fun bindImage() {
        val exerciseState = exerciseState.value ?: return
        // Creates a session under the current id holding only this exercise, then observes that
        // exercise's download results.
        val sessionWatcher = preloadingSessionFactory.create(session, listOf(toExerciseItem(exerciseState)))
        val activeExerciseStream = sessionWatcher.observe(toExerciseItem(exerciseState))
        val disposable = activeExerciseStream
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Progress keeps the still image and attaches the download progress. Success loads
                // the file into the player, starts playback and shows the video.
                when (it) {
                    is DownloadResult.Progress -> {
                        WidgetStatus.Loading(exerciseState.imageUrl, it.progress)
                    }
                    is DownloadResult.Success -> {
                        with(player) {
                            val file = it.file
                            val source = mediaSourceFactory.create(Uri.fromFile(file).toString())
                            setMediaSource(source)
                            prepare()
                            playWhenReady = true
                        }
                        WidgetStatus.Video(player)
                    }
                }
            }
            .subscribe({ imageState.value = it }, { imageState.value = WidgetStatus.Image(exerciseState.imageUrl) })
        // Stored so that onCleared can dispose the subscription.
        disposables += disposable
    }


    fun selectSession(uuid: String) {
        session = UniqueId(uuid)
        // Marks the session as owned elsewhere, so onCleared will not release it.
        ownsSession = false
    }

    fun loadExerciseById(exerciseId: Long) {
        // Loading only happens while no exercise is set, so calls made after a successful load are
        // ignored.
        if (exerciseState.value == null) {
            viewModelScope.launch {
                try {
                    val exercise = databaseRepository.getExercise(Gender.FEMALE, exerciseId.toInt())
                    // The repository result is cast to an Rx Single and awaited inside the
                    // coroutine.
                    val exerciseQueryDto: ExerciseQueryDto = (exercise as Single<ExerciseQueryDto>).await()
                    this@PreloadingBottomSheetViewModel.exercise.value = exerciseQueryDto
                    // Seeds the widget with the still image before bindImage starts any download.
                    imageState.value = WidgetStatus.Image(exerciseQueryDto.imageUrl)
                } catch (e: Exception) {
                    // a failed load leaves the exercise unset
                }
            }
        }
    }

}
