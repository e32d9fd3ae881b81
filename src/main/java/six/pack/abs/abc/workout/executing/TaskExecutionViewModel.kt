/*
 * Drives a single workout run by stepping an index through the task list from an
 * ExecutorViewModel, then publishing the current task and an ExecutionState as flows. The init
 * block attaches collectors: state changes release resources or stop the timer, speech and volume
 * set the music level, and state plus task pick play, pause or close on the music player. An
 * unplugged headset also pauses the run. startWorkout must run first, because it creates
 * taskDataProvider, and the flows stay silent until then. When the provider has no task at the new
 * index, the state turns FINISHED, which releases audio; syncUserData then stores progress and the
 * completed training.
 */
package six.pack.abs.abc.workout.executing

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Tracker
import analytics.TrackerBase
import app.core.AudioController
import app.core.UserRepository as AuthRepository
import app.core.LocaleRepository
import app.core.UserProfile
import app.core.WorkoutFormatter
import app.exercise.ExerciseRepository as DatabaseRepository
import exercise.ExerciseRepository
import power.HeadphonesRepository
import power.PlugState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.first
import io.reactivex.Flowable
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.media.AppShortcutManager
import app.media.MusicFileLoader
import app.media.SimplePlayer
import app.media.SoundPlayer
import app.media.SpeechManager
import app.datasource.Gender
import ru.lannera.trainer.fit.core.UserDto
import ru.lannera.trainer.fit.db.captug.entities.ProgramType
import app.share.ShareLinkFactory
import app.training.CompletedTrainingSync
import app.ui.ExecutionState
import volume.VolumeController
import volume.VolumeState

/**
 * Tracker calls are delegated to eventFacade, so the tracking methods on this class forward to
 * that object.
 */
class TaskExecutionViewModel(
    private val databaseRepository: DatabaseRepository,
    private val repeatsRepository: WorkoutFormatter,
    private val shortcutManager: AppShortcutManager,
    private val exerciseRepository: ExerciseRepository,
    private val userRepository: AuthRepository,
    private val branchRepository: ShareLinkFactory,
    private val leaderboardRepository: CompletedTrainingSync,
    private val dingManager: SoundPlayer,
    private val musicRepository: MusicFileLoader,
    private val eventFacade: TrackerBase,
    private val executorMusicManager: SimplePlayer,
    private val volumeController: VolumeController,
    private val audioController: AudioController,
    private val localeRepository: LocaleRepository,
    private val headphonesRepository: HeadphonesRepository,
    private val speechManager: SpeechManager
) : Tracker by eventFacade, ViewModel() {

    /**
     * A value of -1 means no workout has been chosen. startWorkout copies its arguments only while
     * one of the three ids is still -1, so later calls are ignored.
     */
    private var workoutId: Int = -1
    private var programType: Int = -1
    private var dayIndex: Int = -1
    private var gender: Gender = Gender.FEMALE

    /**
     * Set only in startWorkout. Reading it earlier throws UninitializedPropertyAccessException,
     * which affects getTaskFlow, loadCurrentTask, getTaskCount and both move methods.
     */
    private lateinit var taskDataProvider: ExecutorViewModel
    private val disposables = CompositeDisposable()
    /**
     * Stays null until the first state is set. stateFlow drops the null, so collectors first see a
     * real state.
     */
    private val state = MutableStateFlow<ExecutionState?>(null)
    private val stateFlow: Flow<ExecutionState> = state.filterNotNull()
    private var timerJob: Job? = null
    private val currentTask = MutableStateFlow<ExecutorState?>(null)
    /**
     * Starts at -1 so the first advanceToNextTask lands on index 0.
     */
    private var currentIndex = -1
    private var movingForward = true
    private var paused = false
    private val currentTaskFlow: Flow<ExecutorState> = currentTask.filterNotNull()
    /**
     * Set to Unit when the run finishes. A StateFlow skips writes of an equal value, so resumeFlow
     * emits once, however often finish happens.
     */
    private val resumeSignal = MutableStateFlow<Unit?>(null)
    val resumeFlow: Flow<Unit> = resumeSignal.filterNotNull()
    private val startTime = System.currentTimeMillis()

    init {
        volumeController.start()
        speechManager.start()

        stateFlow
            .onEach {
                when (it) {
                    // FINISHED closes music, speech and volume control here, before onCleared
                    // would do it again.
                    ExecutionState.FINISHED -> releaseResources()
                    ExecutionState.PAUSE -> stopTimer()
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)

        // combine emits only after both sources have produced a value, then on each change of
        // either one.
        combine(speechManager.speakingState as Flow<Boolean>, volumeController.observeVolume()) { isSpeaking, volume ->
            isSpeaking to volume
        }.onEach { (isSpeaking, volume) ->
            applyVolume(volume, isSpeaking)
        }.launchIn(viewModelScope)

        disposables += musicRepository.observeMusicFile()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file: File ->
                executorMusicManager.load(Uri.fromFile(file))
            }, {})

        // An idle task pauses the music whatever the state is. Otherwise the state picks pause,
        // close or play.
        combine(stateFlow, currentTaskFlow) { state, task -> state to task }
            .onEach { (state, task) ->
                if (task is ExecutorState.ExecutorIdle) {
                    executorMusicManager.pause()
                    return@onEach
                }
                when (state) {
                    ExecutionState.PAUSE -> executorMusicManager.pause()
                    ExecutionState.FINISHED -> executorMusicManager.close()
                    ExecutionState.ONGOING -> executorMusicManager.play()
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)

        headphonesRepository.observePlugState()
            .onEach {
                when (it) {
                    // pause() ignores a FINISHED run, so unplugging after the end has no effect.
                    PlugState.UNPLUGGED -> pause()
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)

        observeCurrentTask()
    }

    private fun releaseResources() {
        stopTimer()
        executorMusicManager.close()
        speechManager.shutdown()
        volumeController.release()
    }

    /**
     * Marks the day done, then counts the days in the level. Example: with dayCount 5 and dayIndex
     * 2, the run stamps the training date and adds a shortcut for day 3. With dayIndex 4 it
     * completes the program and resets its progress instead.
     */
    private suspend fun saveWorkoutProgress(): Any = withContext(Dispatchers.Main) {
        // A programType of -1 or beyond the enum size throws here. syncUserData catches and logs
        // the exception.
        val level = databaseRepository.getProgramId(ProgramType.values()[programType]) as Int
        exerciseRepository.markDayCompleted(workoutId, level, dayIndex)
        if (workoutId != -1) {
            Handler(Looper.getMainLooper()).post { UserProfile.getInstance().attemptWorkout = true }
        }
        val dayCount = (databaseRepository.getExercisesPage(gender, workoutId, level) as Flowable<Int>)
            .subscribeOn(Schedulers.io())
            .awaitFirst()
        // This branch covers every day except the last one. The early Unit return skips program
        // completion.
        if (dayCount - 1 != dayIndex) {
            UserProfile.getInstance().updateLastTrainingDate(Date())
            if (workoutId != -1 && dayCount > dayIndex + 1) {
                shortcutManager.addWorkoutShortcut(workoutId, programType, dayIndex + 1, gender)
            } else {
                shortcutManager.removeWorkoutShortcut()
            }
            return@withContext Unit
        }
        exerciseRepository.completeProgram(workoutId, programType)
        exerciseRepository.resetProgress(workoutId).subscribeOn(Schedulers.io()).await()
    }

    private fun applyVolume(volume: VolumeState, isSpeaking: Boolean) {
        when (volume) {
            is VolumeState.Muted -> executorMusicManager.setVolume(0f)
            is VolumeState.Level -> {
                // Example: a level of 7 with a maximum of 15 gives about 0.467, or about 0.133
                // while speech plays, after dividing by 3.5.
                val volumePercent = volume.value.toFloat() / audioController.getMaxVolume()
                // Music is turned down while speech is playing
                if (isSpeaking) {
                    executorMusicManager.setVolume(volumePercent / 3.5f)
                } else {
                    executorMusicManager.setVolume(volumePercent)
                }
            }
        }
    }

    private fun observeCurrentTask() {
        // A share link is built and shared for each rest or exercise task that is published. Idle
        // tasks are skipped.
        currentTaskFlow.onEach {
            when (it) {
                is ExecutorState.ExecutorRest -> {
                    branchRepository.createWorkoutLink(it.dto).share()
                }

                is ExecutorState.ExecutorData -> {
                    branchRepository.createWorkoutLink(it.dto).share()
                }

                ExecutorState.ExecutorIdle -> Unit
            }
        }.launchIn(viewModelScope)
    }

    fun getCurrentIndex(): Int {
        return currentIndex
    }

    fun getStateFlow(): Flow<ExecutionState> {
        return stateFlow
    }

    fun getTaskFlow(): Flow<Throwable> {
        return taskDataProvider.errorFlow
    }

    fun getCurrentTaskFlow(): Flow<ExecutorState> {
        return currentTaskFlow
    }

    fun getLocale(): Locale {
        return localeRepository.getLocale()
    }

    /**
     * Looks ahead to the task after the current index without moving the index.
     */
    suspend fun loadCurrentTask(): ExecutorState? {
        return taskDataProvider.getExerciseAt(currentIndex + 1)
    }

    fun isPaused(): Boolean {
        return paused
    }

    fun getState(): ExecutionState? {
        return state.value
    }

    fun getLocalizedName(name: Int): String {
        return localeRepository.getLocalizedString(name)
    }

    suspend fun getTaskCount(): Int {
        // Suspends until the task list has loaded.
        return taskDataProvider.listFlow.first().size
    }

    fun getVolumeFlow(): Flow<VolumeState> {
        return volumeController.observeVolume()
    }

    fun getVolumeValue(): VolumeState {
        // observeVolume returns a StateFlow here, so its value is the latest volume without
        // suspending.
        return volumeController.observeVolume().value
    }

    suspend fun advanceToNextTask() {
        // The index is incremented before the lookup, so a finished run leaves currentIndex one
        // past the last task that was found.
        currentIndex = currentIndex.plus(1)
        movingForward = true
        val nextTask = taskDataProvider.getExerciseAt(currentIndex)
        // A null task from the provider ends the run. The state becomes FINISHED, resumeSignal
        // fires once, and currentTask is cleared to null, which currentTaskFlow filters out.
        if (nextTask == null) {
            setState(ExecutionState.FINISHED)
            state.value = ExecutionState.FINISHED
            resumeSignal.value = Unit
            currentTask.value = null
            return
        }
        setState(ExecutionState.ONGOING)
        currentTask.value = nextTask
    }

    suspend fun moveToPreviousTask() {
        // At index 0 this returns without changing the index, the direction or the state.
        if (currentIndex - 1 < 0) {
            return
        }
        currentIndex = currentIndex.minus(1)
        // Records the direction for isMovingForward, which callers can read after the move.
        movingForward = false
        val prevTask = taskDataProvider.getExerciseAt(currentIndex)

        if (prevTask == null) {
            setState(ExecutionState.FINISHED)
            state.value = ExecutionState.FINISHED
            resumeSignal.value = Unit
            currentTask.value = null
            return
        }
        setState(ExecutionState.ONGOING)
        currentTask.value = prevTask
    }

    fun isMovingForward(): Boolean {
        return movingForward
    }

    fun stopTimer() {
        // Stops speech as well as cancelling the ding job, so pausing silences both.
        speechManager.stopSpeaking()
        timerJob?.cancel()
        timerJob = null
    }

    fun startWorkout(workoutId: Int, programType: Int, dayIndex: Int, gender: Gender) {
        // The guard ignores a second start, for example after a configuration change reuses this
        // ViewModel.
        if (this.workoutId == -1 || this.programType == -1 || this.dayIndex == -1) {
            this.workoutId = workoutId
            this.programType = programType
            this.dayIndex = dayIndex
            this.gender = gender

            this.taskDataProvider =
                ExecutorViewModel(
                    databaseRepository = databaseRepository,
                    repeatsRepository = repeatsRepository,
                    trainingIndex = workoutId,
                    levelIndex = programType,
                    dayIndex = dayIndex,
                    dataSource = gender
                )
            // Moves the index from -1 to 0 and publishes the first task, or FINISHED if there is
            // none.
            viewModelScope.launch {
                advanceToNextTask()
            }
        }
    }

    fun restoreVolume() {
        volumeController.restore()
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun setState(state: ExecutionState) {
        // MutableStateFlow already drops equal values, so this check only skips a redundant write.
        if (this.state.value != state) {
            this.state.value = state
        }
    }

    fun startTimer()
    {
        // The job is kept so stopTimer can cancel the ding sound.
        timerJob = viewModelScope.launch {
            dingManager.play()
        }
    }

    fun notifyWorkoutName(
        delay: Int,
        workoutName: String
    ) {
        speechManager.speak(delay, workoutName)
    }

    fun toggleState() {
        // A FINISHED run stays finished. A null or PAUSE state becomes ONGOING, and ONGOING
        // becomes PAUSE.
        if (state.value != ExecutionState.FINISHED)
        {
            state.value =
                if (state.value != ExecutionState.ONGOING) {
                    ExecutionState.ONGOING
                } else {
                    ExecutionState.PAUSE
                }
        }
    }

    override fun onCleared() {
        releaseResources()
        disposables.dispose()
        // The check is needed because startWorkout may never have been called, leaving the
        // lateinit field unset.
        if (::taskDataProvider.isInitialized) {
            taskDataProvider.dispose()
        }
        super.onCleared()
    }

    suspend fun syncUserData()
    {
        // The two blocks are independent, so a failed progress save still lets the leaderboard
        // save run. Both failures are only logged.
        try {
            saveWorkoutProgress()
        } catch (e: Exception)
        {
            Log.d("TAG", e.toString())
        }

        try {
            // Skips the leaderboard save while any id is still -1, which means startWorkout never
            // set them.
            if (workoutId < 0 || programType < 0 || dayIndex < 0) return
            val user: UserDto = userRepository.observeUser().await()
            leaderboardRepository.saveCompletedTraining(
                user,
                workoutId,
                programType,
                dayIndex
            )
        } catch (e: Exception)
        {
            Log.d("TAG", e.toString())
        }
    }

    fun resume() {
        // Only a run that is not FINISHED can be resumed, and a run that is already ONGOING is
        // left as it is.
        if (state.value != ExecutionState.FINISHED) {
            if (state.value != ExecutionState.ONGOING) {
                state.value = ExecutionState.ONGOING
            }
        }
    }

    fun pause() {
        // A finished run stays FINISHED, so late pause requests, such as from the headset
        // collector, do nothing.
        if (state.value != ExecutionState.FINISHED) {
            if (state.value != ExecutionState.PAUSE) {
                state.value = ExecutionState.PAUSE
            }
        }
    }
}
