package six.pack.abs.abc.workout.executing.rest

import android.icu.text.MessageFormat
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elrono.show.repository.util.DimensionUtils
import dagger.hilt.android.AndroidEntryPoint
import kf.ActivityInsets
import kf.applyInsets
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import oe.CompositeJobs
import re.AppContainer
import re.VideoSources
import ru.lannera.trainer.fit.views.VideoStatus
import six.pack.abs.abc.workout.executing.ExerciseState
import six.pack.abs.abc.workout.executing.Phase
import six.pack.abs.abc.workout.executing.R
import six.pack.abs.abc.workout.executing.TaskExecutionViewModel
import six.pack.abs.abc.workout.executing.databinding.FragmentRestExecutionBinding
import six.pack.abs.abc.workout.executing.details.ExecutingDetailsFragment
import java.util.UUID

@AndroidEntryPoint
class RestExecutionFragment : Hilt_RestExecutionFragment() {

  private var _binding: FragmentRestExecutionBinding? = null

  /**
   * This is valid only between onCreateView and onDestroyView; outside that window it throws.
   */
  private val binding: FragmentRestExecutionBinding
    get() = _binding!!

  private var trainingIndex = 0
  private var levelIndex = 0
  private var dayIndex = 0
  private var nextExercise = 0

  private val compositeJob = CompositeJobs.of()

  private val activityViewModel: TaskExecutionViewModel by activityViewModels()
  private val viewModel: RestExecutionViewModel by viewModels()

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    // Without arguments, all four indices stay at 0.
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
    _binding = FragmentRestExecutionBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Jobs are cleared before the binding is released, so cleared collectors cannot touch a null
    // binding.
    compositeJob.clear()
    _binding = null
    super.onDestroyView()
  }

  /**
   * The rest timer stops whenever the fragment is no longer visible. It restarts on ONGOING or
   * when an exercise is bound.
   */
  override fun onStop() {
    viewModel.cancel()
    super.onStop()
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    binding.buttonControl.setOnClickListener {
      activityViewModel.swapState()
    }
    binding.progressIndicator.setMPrimaryBorderWidth(DimensionUtils.dpToPx(4))
    val iconAccentVariantColor = ContextCompat.getColor(requireContext(), R.color.d)
    val deselectedPageColor = ContextCompat.getColor(requireContext(), R.color.e)
    val accentColor = ContextCompat.getColor(requireContext(), R.color.a)
    // The secondary border uses the primary width, so both arcs have the same thickness.
    binding.progressIndicator.setMSecondaryBorderWidth(binding.progressIndicator.getMPrimaryBorderWidth())
    binding.shadowIndicator.setShadowBlurColor(iconAccentVariantColor)
    binding.progressIndicator.setMSecondaryBorderColor(deselectedPageColor)
    binding.progressIndicator.setMPrimaryBorderColor(iconAccentVariantColor)
    // The secondary arc at max draws the full track, and the primary arc is drawn over it as
    // progress grows.
    binding.progressIndicator.setMax(10000)
    binding.progressIndicator.setProgress(0)
    binding.progressIndicator.setSecondaryProgress(10000)
    // Only in edge-to-edge mode do both name views take the top system inset as their top padding.
    // Their other padding stays as it was.
    if (ActivityInsets.isEdgeToEdge(requireActivity() as AppCompatActivity)) {
      binding.gymnasticNameView.applyInsets { view, insets, initialState ->
        binding.gymnasticNameView.setPadding(
          binding.gymnasticNameView.paddingLeft,
          insets.systemWindowInsetTop,
          binding.gymnasticNameView.paddingRight,
          binding.gymnasticNameView.paddingBottom
        )
        binding.nextExerciseNameView.setPadding(
          binding.nextExerciseNameView.paddingLeft,
          insets.systemWindowInsetTop,
          binding.nextExerciseNameView.paddingRight,
          binding.nextExerciseNameView.paddingBottom
        )
        insets
      }
    }
    CompositeJobs.add(
      compositeJob,
      activityViewModel.currentState.onEach { state ->
        when (state) {
          Phase.ONGOING -> {
            binding.shadowIndicator.changeShadowColor(accentColor)
            binding.progressIndicator.changeArcColor(accentColor)
          }

          Phase.PAUSE -> {
            binding.shadowIndicator.changeShadowColor(accentColor)
            binding.progressIndicator.changeArcColor(accentColor)
          }

          else -> {}
        }
      }.launchIn(viewLifecycleOwner.lifecycleScope)
    )
    // This collector and those at 171 and 205 are not added to compositeJob, so
    // compositeJob.clear() leaves them running until the view lifecycle ends.
    activityViewModel.currentState.onEach {
      when (it) {
        Phase.ONGOING -> {
          viewModel.resumePlayer()
        }

        Phase.PAUSE -> {
          viewModel.pausePlayer()
        }

        Phase.FINISHED -> {
          binding.videoWidget.stop()
        }

        else -> {}
      }
    }.launchIn(viewLifecycleOwner.lifecycleScope)
    CompositeJobs.add(
      compositeJob,
      activityViewModel.currentState.onEach {
        when (it) {
          Phase.ONGOING -> {
            binding.buttonControl.isActivated = false
            // The control button only responds while paused. During ONGOING it is neither
            // activated nor clickable.
            binding.buttonControl.isClickable = false
          }

          Phase.PAUSE -> {
            binding.buttonControl.isActivated = true
            binding.buttonControl.isClickable = true
          }

          else -> {}
        }
      }.launchIn(viewLifecycleOwner.lifecycleScope)
    )
    activityViewModel.currentState.onEach {
      when (it) {
        Phase.ONGOING -> {
          rescheduleDefaultTimer()
        }

        Phase.PAUSE -> {
          viewModel.cancel()
        }

        Phase.FINISHED -> {
          viewModel.cancel()
        }

        else -> {}
      }
    }.launchIn(viewLifecycleOwner.lifecycleScope)
    CompositeJobs.add(compositeJob, viewModel.videoState.onEach {
      binding.videoWidget.setNewStatus(it)
    }.launchIn(viewLifecycleOwner.lifecycleScope))
    // Milliseconds to whole seconds, reacting only when the second changes
    CompositeJobs.add(compositeJob, viewModel.timeSubject.map { it / 1000 }.distinctUntilChanged().onEach { seconds ->
      if (seconds <= 5 && seconds >= 1) {
        activityViewModel.shouldDing()
      }
      if (seconds >= 0) {
        binding.timeLabel.text = seconds.toString()
      }
    }.launchIn(viewLifecycleOwner.lifecycleScope))
    CompositeJobs.add(compositeJob, viewModel.timeSubject.onEach { time ->
      val progress =
        ((viewModel.initialMaxTime - time) / viewModel.initialMaxTime.toFloat() * 10000).toInt()
      binding.progressIndicator.setProgress(progress)
    }.launchIn(viewLifecycleOwner.lifecycleScope))
    // When the rest completes, the timer is cancelled and the workout advances to the next step.
    viewModel.completionState.onEach {
      viewModel.cancel()
      activityViewModel.goNext()
    }.launchIn(viewLifecycleOwner.lifecycleScope)
    CompositeJobs.add(compositeJob, activityViewModel.exerciseState
      .filter { it is ExerciseState.ExerciseItem2 }
      .mapLatest { it as ExerciseState.ExerciseItem2 }
      .onEach { exerciseItem ->
        bindExercise(exerciseItem, bundle)
        var totalExercses = activityViewModel.getTotalExercises()
        var currentExercises =
          activityViewModel.getCurrentExercise()
        // A count of zero is raised to 1 before the buttons are set. For example, current 0 and
        // total 5 become current 1, which disables Previous.
        if (currentExercises == 0) currentExercises += 1
        if (totalExercses == 0) totalExercses += 1
        attachExercises(
          currentExercises,
          totalExercses
        )
      }
      .launchIn(viewLifecycleOwner.lifecycleScope))
  }

  private fun attachExercises(
    current: Int,
    total: Int
  ) {
    binding.nextButton.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launch {
        nextExerciseClicked()
      }
    }
    // This is an else-if, so when current equals total equals 1, only Next is disabled. Neither
    // button is re-enabled here.
    if (current == total) {
      binding.nextButton.isEnabled = false
    } else if (current == 1) {
      binding.buttonPrevious.isEnabled = false
    }
    binding.buttonPrevious.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launch {
        previousExerciseClicked()
      }
    }
  }

  private fun rescheduleDefaultTimer() {
    viewModel.start()
  }

  private suspend fun nextExerciseClicked() {
    // Clearing first stops the timer, label and exercise collectors before the state changes, so
    // they do not react to the switch.
    compositeJob.clear()
    viewModel.cancel()
    activityViewModel.removeSounds()
    activityViewModel.goNext()
  }

  private suspend fun previousExerciseClicked() {
    compositeJob.clear()
    viewModel.cancel()
    // The timer is cancelled even when there is no previous exercise to go back to.
    if (activityViewModel.getCurrentExercise() <= 0) {
      return
    }
    activityViewModel.removeSounds()
    activityViewModel.goPrevious()
  }

  private fun bindExercise(
    exerciseItem: ExerciseState.ExerciseItem2,
    bundle: Bundle?
  ) {
    viewModel.setData(AppContainer.session().dataset())
    viewModel.getVideoFlowable(VideoSources.forExercise(exerciseItem.exercise), exerciseItem.exercise.imageUrl)
    val exerciseItemDescription = exerciseItem.description
    // bundle is the saved state, so the spoken prompt plays only on first creation and not after
    // recreation.
    if (bundle == null) activityViewModel.spell(R.string.A, "")
    binding.videoWidget.setNewStatus(VideoStatus.Source(exerciseItem.exercise.imageUrl))
    binding.gymnasticNameView.text = activityViewModel.getString(R.string.f)
    binding.haveRestStaticLabel.text = activityViewModel.getString(R.string.f)
    binding.nextExerciseNameView.text = exerciseItem.exercise.getName()
    if (bundle == null) activityViewModel.spell(
      R.string.B,
      exerciseItem.exercise.getName() + "\n" + exerciseItemDescription
    )
    binding.skipButton.setOnClickListener {
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.cancel()
        activityViewModel.goNext()
      }
    }
    binding.buttonReadInstructions.setOnClickListener {
      val sheet =
        ExecutingDetailsFragment.newInstance(exerciseItem.exercise.entity.getId())
      // A random tag gives each sheet its own tag.
      sheet.show(childFragmentManager, UUID.randomUUID().toString())
      // The workout is paused while the instructions sheet is open.
      activityViewModel.forcePause()
    }
    if (Build.VERSION.SDK_INT >= 24) {
      binding.setView.text =
        MessageFormat("{0,ordinal}", activityViewModel.getLocale())
          .format(arrayOf<Any>(exerciseItem.set + 1))
    } else {
      try {
        binding.setView.text =
          java.text.MessageFormat("{0,ordinal}", activityViewModel.getLocale())
            .format(arrayOf<Any>(exerciseItem.set + 1))
      } catch (e: Exception) {
        // The set label stays unchanged when the ordinal cannot be formatted
      }
    }
    // Both branches show repeats; only the label text differs.
    if (!exerciseItem.isDisposable) {
      binding.repeatsView.text = exerciseItem.repeats.toString()
      binding.repeatsStaticLabel.text = activityViewModel.getString(R.string.t)
    } else {
      binding.repeatsStaticLabel.text = activityViewModel.getString(R.string.v)
      binding.repeatsView.text = exerciseItem.repeats.toString()
    }
    rescheduleDefaultTimer()
  }

  companion object {
    private const val ARGUMENT_WORKOUT = ":arg:workout"
    private const val ARGUMENT_LEVEL = ":arg:level"
    private const val ARGUMENT_DAY = ":arg:day"
    private const val ARGUMENT_EXERCISE = ":arg:exercise"

    /**
     * The indices travel in the arguments Bundle, so onCreate can read them back after the
     * fragment is recreated.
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
