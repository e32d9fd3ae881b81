/*
 * Shows the rest pause between workout exercises: a countdown ring, a preview of the next
 * exercise, and buttons to skip, go back or open exercise details. The fragment reacts to the
 * activity-wide execution state (ongoing, pause, finished) by recolouring the ring, pausing or
 * restarting its own rest timer and locking or unlocking the cover image. The local view model
 * emits timer ticks, a media status and a finished signal. When the rest finishes or a button is
 * pressed, the fragment asks the activity view model to advance or move back. Each new rest task
 * from the activity rebinds the labels and restarts the timer.
 */
package six.pack.abs.abc.workout.executing.rest

import android.icu.text.MessageFormat
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util2.DimensionUtils
import dagger.hilt.android.AndroidEntryPoint
import garverix.OrientationUtils
import garverix.applyInsetsPadding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.work.AudioController
import app.core.UserProfile
import app.core.ContentMappersKt
import ru.lannera.trainer.fit.views.WidgetStatus
import six.pack.abs.abc.workout.executing.ExecutorState
import app.ui.ExecutionState
import six.pack.abs.abc.workout.executing.R
import six.pack.abs.abc.workout.executing.TaskExecutionViewModel
import app.binding2.WorkoutBinding
import six.pack.abs.abc.workout.executing.details.ExecutingDetailsFragment
import java.util.UUID

@AndroidEntryPoint
class RestExecutionFragment : Fragment() {

  /**
   * Holds the view binding only between onCreateView and onDestroyView; it is nulled there so the
   * fragment does not keep views past their lifecycle.
   */
  private var _binding: WorkoutBinding? = null

  /**
   * Throws if read before onCreateView or after onDestroyView, so every caller must run while the
   * view exists.
   */
  private val binding: WorkoutBinding
    get() = _binding!!

  /**
   * These four indexes are read from the arguments written by newInstance and stay 0 when the
   * fragment has no arguments.
   */
  private var trainingIndex = 0
  private var levelIndex = 0
  private var dayIndex = 0
  private var nextExercise = 0

  /**
   * Collectors registered with AudioController.add on this object are cancelled by cancelAll in
   * onDestroyView and before a button switches tasks; collectors launched without it keep running
   * until the view lifecycle ends.
   */
  private val compositeJob = AudioController.create()

  private val activityViewModel: TaskExecutionViewModel by activityViewModels()
  private val viewModel: RestExecutionViewModel by viewModels()

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    val bundle = arguments ?: return
    trainingIndex = bundle.getInt(ARGUMENT_WORKOUT)
    levelIndex = bundle.getInt(ARGUMENT_LEVEL)
    dayIndex = bundle.getInt(ARGUMENT_DAY)
    nextExercise = bundle.getInt(ARGUMENT_EXERCISE)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = WorkoutBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    compositeJob.cancelAll()
    _binding = null
    super.onDestroyView()
  }

  /**
   * Halts the rest countdown whenever the fragment stops being visible.
   */
  override fun onStop() {
    viewModel.stop()
    super.onStop()
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    // Tapping the cover flips the shared state between running and paused; the state collector
    // below makes the cover clickable only while paused.
    binding.coverImage.setOnClickListener {
      activityViewModel.toggleState()
    }
    binding.progressArc.mPrimaryBorderWidth = DimensionUtils.dpToPx(4f)
    val iconAccentVariantColor = ContextCompat.getColor(requireContext(), R.color.primary)
    val deselectedPageColor = ContextCompat.getColor(requireContext(), R.color.primaryLight)
    val accentColor = ContextCompat.getColor(requireContext(), R.color.accent)
    binding.progressArc.mSecondaryBorderWidth = binding.progressArc.mPrimaryBorderWidth
    binding.ringView.shadowBlurColor = iconAccentVariantColor
    binding.progressArc.mSecondaryBorderColor = deselectedPageColor
    binding.progressArc.mPrimaryBorderColor = iconAccentVariantColor
    // With a max of 10000, progress is measured in hundredths of a percent, and the full secondary
    // progress draws the complete background track.
    binding.progressArc.max = 10000
    binding.progressArc.progress = 0
    binding.progressArc.secondaryProgress = 10000
    if (OrientationUtils.isLandscape(requireActivity() as AppCompatActivity)) {
      // In landscape, the top system-window inset replaces the top padding of both title labels;
      // the insets are returned unconsumed so other views still receive them.
      binding.titleText.applyInsetsPadding { view, insets, initialState ->
        binding.titleText.setPadding(
          binding.titleText.paddingLeft,
          insets.systemWindowInsetTop,
          binding.titleText.paddingRight,
          binding.titleText.paddingBottom
        )
        binding.label3.setPadding(
          binding.label3.paddingLeft,
          insets.systemWindowInsetTop,
          binding.label3.paddingRight,
          binding.label3.paddingBottom
        )
        insets
      }
    }
    AudioController.add(
      compositeJob,
      activityViewModel.getStateFlow().onEach { state ->
        when (state) {
          // Running uses the accent colour and paused uses the primary colour, for both the ring
          // shadow and the progress arc.
          ExecutionState.ONGOING -> {
            binding.ringView.animateShadowBlurColor(accentColor)
            binding.progressArc.setAnimated(accentColor)
          }

          ExecutionState.PAUSE -> {
            binding.ringView.animateShadowBlurColor(iconAccentVariantColor)
            binding.progressArc.setAnimated(iconAccentVariantColor)
          }

          else -> {}
        }
      }.launchIn(viewLifecycleOwner.lifecycleScope)
    )
    // This collector and those at 171 and 205 are not added to compositeJob, so
    // compositeJob.cancelAll() leaves them running until the view lifecycle ends.
    activityViewModel.getStateFlow().onEach {
      when (it) {
        ExecutionState.ONGOING -> {
          viewModel.resume()
        }

        ExecutionState.PAUSE -> {
          viewModel.pause()
        }

        ExecutionState.FINISHED -> {
          binding.videoWidget.releasePlayer()
        }

        else -> {}
      }
    }.launchIn(viewLifecycleOwner.lifecycleScope)
    AudioController.add(
      compositeJob,
      activityViewModel.getStateFlow().onEach {
        when (it) {
          ExecutionState.ONGOING -> {
            binding.coverImage.isActivated = false
            binding.coverImage.isClickable = false
          }

          ExecutionState.PAUSE -> {
            binding.coverImage.isActivated = true
            binding.coverImage.isClickable = true
          }

          else -> {}
        }
      }.launchIn(viewLifecycleOwner.lifecycleScope)
    )
    // An ONGOING state starts the rest timer again through rescheduleDefaultTimer, while PAUSE and
    // FINISHED stop it.
    activityViewModel.getStateFlow().onEach {
      when (it) {
        ExecutionState.ONGOING -> {
          rescheduleDefaultTimer()
        }

        ExecutionState.PAUSE -> {
          viewModel.stop()
        }

        ExecutionState.FINISHED -> {
          viewModel.stop()
        }

        else -> {}
      }
    }.launchIn(viewLifecycleOwner.lifecycleScope)
    // Forwards each media status from the rest view model to the video widget.
    AudioController.add(compositeJob, viewModel.statusFlow.onEach {
      binding.videoWidget.setNewStatus(it)
    }.launchIn(viewLifecycleOwner.lifecycleScope))
    // Milliseconds to whole seconds, reacting only when the second changes
    AudioController.add(compositeJob, viewModel.timerFlow.map { it / 1000 }.distinctUntilChanged().onEach { seconds ->
      if (seconds <= 5 && seconds >= 1) {
        // Because seconds are deduplicated, startTimer is called once for each of the last five
        // whole seconds. For example, ticks of 5400 and 5100 ms both map to 5 and trigger only one
        // call.
        activityViewModel.startTimer()
      }
      // Negative second values are never written to the hint text.
      if (seconds >= 0) {
        binding.hintText.text = seconds.toString()
      }
    }.launchIn(viewLifecycleOwner.lifecycleScope))
    // The elapsed fraction is scaled to the arc's 0..10000 range. For example, a duration of 30000
    // with 7500 remaining gives (22500 / 30000) * 10000 = 7500.
    AudioController.add(compositeJob, viewModel.timerFlow.onEach { time ->
      val progress =
        ((viewModel.duration - time) / viewModel.duration.toFloat() * 10000).toInt()
      binding.progressArc.progress = progress
    }.launchIn(viewLifecycleOwner.lifecycleScope))
    // When the countdown ends, the timer is stopped before the activity moves on to the next task.
    viewModel.finishedFlow.onEach {
      viewModel.stop()
      activityViewModel.advanceToNextTask()
    }.launchIn(viewLifecycleOwner.lifecycleScope)
    // Only rest states drive this screen. mapLatest cancels a rebind that is still running if a
    // newer rest state arrives. The bundle passed along is onViewCreated's saved state, not the
    // arguments.
    AudioController.add(compositeJob, activityViewModel.getCurrentTaskFlow()
      .filter { it is ExecutorState.ExecutorRest }
      .mapLatest { it as ExecutorState.ExecutorRest }
      .onEach { exerciseItem ->
        bindExercise(exerciseItem, bundle)
        var totalExercses = activityViewModel.getTaskCount()
        var currentExercises =
          activityViewModel.getCurrentIndex()
        // A current index of 0 is shown as position 1, and an empty task count is raised to 1. For
        // example, index 0 of 0 tasks becomes 1 of 1.
        if (currentExercises == 0) currentExercises += 1
        if (totalExercses == 0) totalExercses += 1
        attachExercises(
          currentExercises,
          totalExercses
        )
      }
      .launchIn(viewLifecycleOwner.lifecycleScope))
  }

  /**
   * Wires the next and previous buttons. When current equals total, only the next button is
   * disabled, because the first branch wins even when the total is 1.
   */
  private fun attachExercises(
    current: Int,
    total: Int
  ) {
    binding.menuButton.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launch {
        nextExerciseClicked()
      }
    }
    if (current == total) {
      binding.menuButton.isEnabled = false
    } else if (current == 1) {
      binding.closeButton.isEnabled = false
    }
    binding.closeButton.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launch {
        previousExerciseClicked()
      }
    }
  }

  private fun rescheduleDefaultTimer() {
    viewModel.start()
  }

  /**
   * The registered collectors are cancelled first so the countdown display and the
   * last-five-seconds startTimer calls stop before the task changes.
   */
  private suspend fun nextExerciseClicked() {
    compositeJob.cancelAll()
    viewModel.stop()
    activityViewModel.stopTimer()
    activityViewModel.advanceToNextTask()
  }

  private suspend fun previousExerciseClicked() {
    // Nothing is cancelled when there is no previous exercise to go back to.
    if (activityViewModel.getCurrentIndex() <= 0) {
      return
    }
    compositeJob.cancelAll()
    viewModel.stop()
    activityViewModel.stopTimer()
    activityViewModel.moveToPreviousTask()
  }

  /**
   * Sets the duration before the item and before the timer starts at the end of this method, so
   * progress and seconds are computed against the new rest length.
   */
  private fun bindExercise(
    exerciseItem: ExecutorState.ExecutorRest,
    bundle: Bundle?
  ) {
    viewModel.setDuration(UserProfile.getInstance().restSet)
    viewModel.setItem(ContentMappersKt.toWorkoutItem(exerciseItem.dto), exerciseItem.dto.imageUrl)
    val exerciseItemDescription = exerciseItem.repeatFormatted
    // Spoken announcements run only on a fresh creation (no saved state), so recreating the view
    // does not repeat them.
    if (bundle == null) activityViewModel.notifyWorkoutName(R.string.executor_rest_announcement_text, "")
    binding.videoWidget.setNewStatus(WidgetStatus.Image(exerciseItem.dto.imageUrl))
    binding.titleText.text = activityViewModel.getLocalizedName(R.string.label_rest)
    binding.subtitleText.text = activityViewModel.getLocalizedName(R.string.label_rest)
    binding.label3.text = exerciseItem.dto.name
    if (bundle == null) activityViewModel.notifyWorkoutName(
      R.string.executor_next_exercise_text,
      exerciseItem.dto.name + "\n" + exerciseItemDescription
    )
    // Skips the rest by stopping the timer and advancing, without cancelling the registered
    // collectors or calling stopTimer as the next button does.
    binding.secondaryButton.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.stop()
        activityViewModel.advanceToNextTask()
      }
    }
    // Opens the details sheet for the next exercise's entity and pauses the workout. A random tag
    // gives each shown sheet its own tag.
    binding.primaryButton.setOnClickListener {
      val sheet =
        ExecutingDetailsFragment.newInstance(exerciseItem.dto.entity.id.toLong())
      sheet.show(childFragmentManager, UUID.randomUUID().toString())
      activityViewModel.pause()
    }
    // Formats the upcoming set number as an ordinal in the workout locale; set is zero-based, so
    // set 0 is shown as the first.
    if (Build.VERSION.SDK_INT >= 24) {
      binding.label4.text =
        MessageFormat("{0,ordinal}", activityViewModel.getLocale())
          .format(arrayOf<Any>(exerciseItem.set + 1))
    } else {
      // The catch covers an ordinal pattern that the java.text formatter rejects.
      try {
        binding.label4.text =
          java.text.MessageFormat("{0,ordinal}", activityViewModel.getLocale())
            .format(arrayOf<Any>(exerciseItem.set + 1))
      } catch (e: Exception) {
        // The set label stays unchanged when the ordinal cannot be formatted
      }
    }
    // Both branches show the repeats value, and only the unit label differs between repetitions
    // and seconds.
    if (!exerciseItem.isTiming) {
      binding.label2.text = exerciseItem.repeats.toString()
      binding.label1.text = activityViewModel.getLocalizedName(R.string.executor_repeats_text)
    } else {
      binding.label1.text = activityViewModel.getLocalizedName(R.string.executor_seconds_text)
      binding.label2.text = exerciseItem.repeats.toString()
    }
    rescheduleDefaultTimer()
  }

  /**
   * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
   */
  companion object {
    private const val ARGUMENT_WORKOUT = ":arg:workout"
    private const val ARGUMENT_LEVEL = ":arg:level"
    private const val ARGUMENT_DAY = ":arg:day"
    private const val ARGUMENT_EXERCISE = ":arg:exercise"

    /**
     * Packs the four indexes into the arguments bundle so they are restored with the fragment
     * after recreation.
     */
    fun newInstance(
      workoutIndex: Int,
      levelIndex: Int,
      dayIndex: Int,
      nextExercise: Int
    ): RestExecutionFragment {
      val args = Bundle().apply {
        putInt(ARGUMENT_WORKOUT, workoutIndex)
        putInt(ARGUMENT_LEVEL, levelIndex)
        putInt(ARGUMENT_DAY, dayIndex)
        putInt(ARGUMENT_EXERCISE, nextExercise)
      }
      return RestExecutionFragment().apply {
        arguments = args
      }
    }
  }
}
