/*
 * Runs one timed exercise on screen inside a workout, binding a progress ring, a video widget,
 * countdown and repeat labels, and navigation buttons. The activity-scoped TaskExecutionViewModel
 * drives it: its currentState phase starts, pauses or stops the fragment-scoped ExecuteViewModel
 * timer and player, and its exerciseState supplies the exercise to show. The timer's timingState
 * flow feeds the ring, the seconds label, the final-seconds ding and the repeat counter.
 * Collectors registered through addJob share compositeJob, so finishing, skipping or going back
 * can cancel them together before the activity view model moves to another exercise.
 */
package six.pack.abs.abc.workout.executing.exercise

import android.icu.text.MessageFormat
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elrono.show.repository.util.CustomTypefaceSpan
import com.elrono.show.repository.util.dpToPx
import common.StringResolver
import common.videoSourceOf
import dagger.hilt.android.AndroidEntryPoint
import insets.doOnApplyWindowInsets
import insets.drawsBehindStatusBar
import java.util.UUID
import java.util.concurrent.TimeUnit
import jobs.addJob
import jobs.createCompositeJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch
import six.pack.abs.abc.workout.executing.ExerciseState
import six.pack.abs.abc.workout.executing.Phase
import six.pack.abs.abc.workout.executing.R
import six.pack.abs.abc.workout.executing.TaskExecutionViewModel
import six.pack.abs.abc.workout.executing.databinding.FragmentExecuteBinding
import six.pack.abs.abc.workout.executing.details.ExecutingDetailsFragment

@AndroidEntryPoint
class ExecuteWorkoutFragment : Hilt_ExecuteWorkoutFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view hierarchy can be released
     * while the fragment instance lives on; binding throws if read outside that window.
     */
    private var _binding: FragmentExecuteBinding? = null

    private val binding get() = _binding!!

    /**
     * Shared with the activity, so phase, the current exercise index and navigation outlive this
     * fragment; viewModel below belongs to this fragment only.
     */
    private val activityViewModel by activityViewModels<TaskExecutionViewModel>()
    private val viewModel by viewModels<ExecuteViewModel>()

    /**
     * Holds the collections registered with addJob, so exerciseFinishedCompletely,
     * nextExerciseClicked and previousExerciseClicked can stop them with one cancelAll before the
     * exercise changes.
     */
    private val compositeJob = createCompositeJob()

    /**
     * Copied from the arguments in onCreate; trainingIndex and levelIndex are later passed to
     * setCompleted.
     */
    private var trainingIndex = 0
    private var levelIndex = 0
    private var dayIndex = 0

    companion object {
        private const val ARGUMENT_WORKOUT = ":arg:workout"
        private const val ARGUMENT_LEVEL = ":arg:level"
        private const val ARGUMENT_DAY = ":arg:day"


        /**
         * Creates new instance of [ExecuteWorkoutFragment]
         */
        fun newInstance(
            workoutIndex: Int,
            levelIndex: Int,
            dayIndex: Int
        ): ExecuteWorkoutFragment {
            // Indices travel in the arguments Bundle rather than a constructor, so the framework
            // can re-create the fragment with the same values after recreation.
            val executeFragment = ExecuteWorkoutFragment()

            val arguments = Bundle()
            arguments.putInt(ARGUMENT_WORKOUT, workoutIndex)
            arguments.putInt(ARGUMENT_LEVEL, levelIndex)
            arguments.putInt(ARGUMENT_DAY, dayIndex)
            executeFragment.arguments = arguments

            return executeFragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an arguments Bundle the three indices keep their default of 0.
        val args = arguments ?: return

        trainingIndex = args.getInt(ARGUMENT_WORKOUT)
        levelIndex = args.getInt(ARGUMENT_LEVEL)
        dayIndex = args.getInt(ARGUMENT_DAY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExecuteBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Holds the pixel width for 4dp, used for both the primary and the secondary border of the
        // ring.
        val density = dpToPx(4)
        binding.progressIndicator.mPrimaryBorderWidth = density

        val primary = ContextCompat.getColor(requireContext(), R.color.d)
        val secondary = ContextCompat.getColor(requireContext(), R.color.e)
        val pause = ContextCompat.getColor(requireContext(), R.color.a)

        binding.progressIndicator.mSecondaryBorderWidth = binding.progressIndicator.mPrimaryBorderWidth
        binding.shadowIndicator.shadowBlurColor = primary
        binding.progressIndicator.mPrimaryBorderColor = primary
        binding.progressIndicator.mSecondaryBorderColor = secondary

        // The ring works on a 0..10000 scale, so progress can move in steps of 0.01%;
        // secondaryProgress at the maximum draws the full background track while progress starts
        // empty.
        binding.progressIndicator.max = 10000

        binding.progressIndicator.progress = 0
        binding.progressIndicator.secondaryProgress = 10000

        // Only when the activity draws behind the status bar are the two top labels padded by the
        // top system inset, keeping them out from under the bar.
        if ((requireActivity() as AppCompatActivity).drawsBehindStatusBar()) {
            binding.gymnasticNameView.doOnApplyWindowInsets { _, insets, _ ->
                binding.gymnasticNameView.updatePadding(top = insets.systemWindowInsetTop)
                binding.nextExerciseNameView.updatePadding(top = insets.systemWindowInsetTop)
                insets
            }
        }

        binding.buttonControl.setOnClickListener { setChangeState() }

        // Tints ring and shadow by phase: the primary color while ONGOING and the pause color
        // while PAUSE; any other phase keeps the last color.
        addJob(compositeJob,
            activityViewModel.currentState
                .onEach {
                    when (it) {
                        Phase.ONGOING -> {
                            binding.shadowIndicator.setColor(primary)
                            binding.progressIndicator.setColor(primary)
                        }
                        Phase.PAUSE -> {
                            binding.shadowIndicator.setColor(pause)
                            binding.progressIndicator.setColor(pause)
                        }
                        else -> Unit
                    }
                }
                .launchIn( viewLifecycleOwner.lifecycleScope )
        )

        addJob(compositeJob,

            viewModel.videoState
                .onEach {
                    binding.videoWidget.setNewStatus(it)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        )


        // Phase controls playback: ONGOING resumes the player and starts the timer, PAUSE pauses
        // both, and FINISHED cancels the timer and stops the video widget.
        addJob(compositeJob,
            activityViewModel.currentState
                .onEach {
                    when (it) {
                        Phase.ONGOING -> {
                            viewModel.resumePlayer()
                            viewModel.start()
                        }
                        Phase.PAUSE -> {
                            viewModel.pausePlayer()
                            viewModel.cancel()
                        }
                        Phase.FINISHED -> {
                            viewModel.cancel()
                            binding.videoWidget.stop()
                        }
                        else -> Unit
                    }
                }
                .launchIn( viewLifecycleOwner.lifecycleScope )
        )


        // The control button's activated state follows the pause phase; tapping it goes through
        // setChangeState.
        addJob(compositeJob,
            activityViewModel.currentState
                .onEach {
                    when (it) {
                        Phase.ONGOING -> binding.buttonControl.isActivated = false
                        Phase.PAUSE -> binding.buttonControl.isActivated = true
                        else -> Unit
                    }
                }
                .launchIn( viewLifecycleOwner.lifecycleScope )
        )


        addJob(compositeJob,
            viewModel.timingState
                .onEach { fullTime ->
                    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(fullTime)

                    // fullTime is the remaining time, so the ring fills as it falls. For example,
                    // maxTimeValue 30000 ms and fullTime 12000 ms give (30000 - 12000) / 30000 *
                    // 10000 = 6000, a ring 60% full.
                    binding.progressIndicator.progress =
                        ((viewModel.maxTimeValue.toFloat() - fullTime) / viewModel.maxTimeValue * 10000f).toInt()

                    // toSeconds truncates, so 4999 ms shows "4"; negative totals leave the label
                    // as it was.
                    if (totalSeconds >= 0)
                        setTimeLabelText(totalSeconds.toString())
                }
                .launchIn( viewLifecycleOwner.lifecycleScope )
        )


        // Ding once per second during the last five seconds
        addJob(compositeJob,
            viewModel.timingState
                .map { TimeUnit.MILLISECONDS.toSeconds(it) }
                .distinctUntilChanged()
                .onEach {
                    // Because of distinctUntilChanged upstream, each whole second from 5 down to 1
                    // dings once even if timingState emits several times within it; second 0 does
                    // not ding.
                    if (it in 1L..5L) {
                        activityViewModel.shouldDing()
                    }
                }
                .launchIn( viewLifecycleOwner.lifecycleScope )
        )


        // Each completion emission ends the exercise through exerciseFinishedCompletely, which
        // cancels compositeJob itself; this collector is tied to the view lifecycle rather than to
        // compositeJob.
        viewModel.completionState
            .onEach {
                exerciseFinishedCompletely()
            }
            .launchIn( viewLifecycleOwner.lifecycleScope )


        // Only ExerciseItem states pass; each one rebinds the screen through acceptExercise,
        // starts a repeat-label collector in compositeJob, and sets the navigation buttons.
        addJob(compositeJob,
            activityViewModel.exerciseState
                .filter { it is ExerciseState.ExerciseItem }
                .u {
                    it as ExerciseState.ExerciseItem
                }
                .onEach {
                    acceptExercise(it, savedInstanceState)

                    val mainText = ContextCompat.getColor(requireContext(), R.color.f)
                    val font = ResourcesCompat.getFont(requireContext(), R.font.a)

                    addJob(compositeJob,
                        viewModel.timingState
                            .onEach { value ->
                                val seconds = TimeUnit.MILLISECONDS.toSeconds(value)
                                // Worked numbers: maxTimeValue 30000 ms and perTime 3 give repeats
                                // 10; with 14000 ms left, seconds is 14, repeat is 4 by integer
                                // division, countedRepeats is 6, and the label shows 7. At the
                                // start, 30 s left gives countedRepeats 0 and the label shows 1.
                                val repeats = TimeUnit.MILLISECONDS.toSeconds(viewModel.maxTimeValue.toLong()) / it.dto.perTime
                                val repeat = seconds / it.dto.perTime
                                val countedRepeats = repeats - repeat

                                val repeatsWord = StringResolver.getString(R.string.b)
                                // The suffix is R.string.q only while countedRepeats is 0, that is
                                // on the first repeat, and R.string.t for every later one.
                                val text =
                                    "$repeatsWord ${countedRepeats + 1} ${
                                        when {
                                            countedRepeats == 0L -> StringResolver.getString(R.string.q)
                                            else -> StringResolver.getString(R.string.t)
                                        }
                                    }"
                                // The text begins with repeatsWord, so both spans style only that
                                // word and leave the number and suffix in the label's own style.
                                val start = text.indexOf(repeatsWord)

                                val spannable = SpannableString(text)


                                spannable.setSpan(
                                    CustomTypefaceSpan("Roboto", font),
                                    start,
                                    start + repeatsWord.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )


                                spannable.setSpan(
                                    ForegroundColorSpan(mainText),
                                    start,
                                    start + repeatsWord.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                binding.repeatsLabel.text = spannable
                            }
                            .launchIn( viewLifecycleOwner.lifecycleScope )
                    )


                    val exercisesSize = activityViewModel.getTotalExercises()
                    val currentOrder = activityViewModel.currentExercise


                    // The order is passed one-based, and a zero size is shown as 1. For example,
                    // currentExercise 0 with 5 exercises gives (1, 5) and disables the previous button.
                    attachExercises(
                        currentOrder + 1,
                        exercisesSize.run { if (this == 0) this + 1 else this }
                    )
                }
                .launchIn( viewLifecycleOwner.lifecycleScope )
        )
    }

    /**
     * The when checks exercisesSize first, so with one exercise (1, 1) only next is disabled;
     * previous stays enabled, and previousExerciseClicked returns at index 0. With (3, 5) neither
     * button changes.
     */
    private fun attachExercises(currentOrder: Int, exercisesSize: Int) {
        binding.nextButton.setOnClickListener {
            // The handlers launch coroutines because the navigation functions suspend while
            // waiting for an ExerciseItem from exerciseState.
            viewLifecycleOwner.lifecycleScope.launch {
                nextExerciseClicked()
            }
        }

        when (currentOrder) {
            exercisesSize -> {
                binding.nextButton.isEnabled = false
            }
            1 -> {
                binding.buttonPrevious.isEnabled = false

            }
            else -> {
                // here nothing to do
            }
        }

        binding.buttonPrevious.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                previousExerciseClicked()
            }
        }
    }

    /**
     * Applies one exercise to the screen: the timer duration goes to viewModel, the video is
     * requested, the name and description are announced, and the next-exercise label, instructions
     * button, description text and ordinal set label are filled.
     */
    private fun acceptExercise(exerciseItem: ExerciseState.ExerciseItem, savedInstanceState: Bundle?) {
        val exerciseDto = exerciseItem.dto
        val timer = exerciseItem.time
        val description = exerciseItem.description

        viewModel.time = timer

        viewModel.getVideoFlowable(videoSourceOf(exerciseItem.dto), exerciseItem.dto.imageUrl)

        // savedInstanceState is null only on a fresh creation, so the spoken announcement is not
        // repeated when the view is re-created.
        if (savedInstanceState == null) {
            activityViewModel.spell(R.string.C, "${exerciseDto.name} $description")
        }

        binding.gymnasticNameView.text = exerciseItem.dto.name

        // The next exercise is looked up in a coroutine on the view lifecycle; ExerciseItem2 and
        // null each show a fixed string, ExerciseItem shows its name, and Empty leaves the
        // previous text.
        viewLifecycleOwner.lifecycleScope.launch {
            val nextExercise = activityViewModel.getNextExercise()

            when (nextExercise) {
                is ExerciseState.ExerciseItem2 -> {
                    binding.nextExerciseNameView.text = activityViewModel.getString(R.string.u)
                }
                is ExerciseState.ExerciseItem -> {
                    binding.nextExerciseNameView.text = nextExercise.dto.name
                }
                ExerciseState.Empty -> Unit
                null -> {
                    binding.nextExerciseNameView.text = activityViewModel.getString(R.string.l)
                }
            }
        }

        // Opening the details dialog also forces a pause, so the timer does not run while
        // instructions are read; a random tag keeps every shown dialog's tag distinct.
        binding.buttonReadInstructions.setOnClickListener {
            ExecutingDetailsFragment
                .newInstance(exerciseDto.entity.id)
                .show(
                    childFragmentManager,
                    UUID.randomUUID().toString()
                )

            activityViewModel.forcePause()
        }

        val whatText = StringResolver.getString(R.string.g)
        val howSubString = StringResolver.getString(R.string.f)

        // The description is followed on a new line by whatText, " : " and howSubString, and the
        // spans below style only the whatText part.
        val spannableString = SpannableString("$description\n$whatText : $howSubString")

        // The span goes on whatText in the label that follows the description. It is skipped when
        // there is no match.
        val spanStart = spannableString.lastIndexOf("$whatText : $howSubString")
        if (spanStart != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.c)),
                spanStart,
                spanStart + whatText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            // CustomTypefaceSpan = Roboto
            spannableString.setSpan(
                CustomTypefaceSpan(
                    "Roboto",
                    ResourcesCompat.getFont(requireContext(), R.font.b)
                ),
                spanStart,
                spanStart + whatText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

        }


        // From API 24 the ICU MessageFormat produces the ordinal, such as "1st" in an English
        // locale for order 0. Older versions try java.text.MessageFormat, and any exception there
        // leaves setView unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val messageFormat = MessageFormat("{0,ordinal}", activityViewModel.locale)
            binding.setView.text = messageFormat.format(arrayOf<Any>(exerciseItem.order + 1))
        } else {
            try {
                val messageFormat = java.text.MessageFormat("{0,ordinal}", activityViewModel.locale)
                binding.setView.text = messageFormat.format(arrayOf<Any>(exerciseItem.order + 1))
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Stops the fragment's countdown through viewModel.cancel.
     */
    private fun invalidateTimer() {
        viewModel.cancel()
    }

    /**
     * Collectors and the timer stop first, so no more ticks or dings arrive while waiting for the
     * current ExerciseItem. goNext sits in finally, so the workout advances even when setCompleted
     * throws.
     */
    private suspend fun exerciseFinishedCompletely() {
        compositeJob.cancelAll()
        viewModel.cancel()

        val model = activityViewModel.exerciseState
            .filter { it is ExerciseState.ExerciseItem }
            .u {
                it as ExerciseState.ExerciseItem
            }
            .first()

        try {
            viewModel.setCompleted(trainingIndex, levelIndex, model.dto)
        } catch (e: Exception) {
        } finally {
            activityViewModel.goNext()
        }
    }

    /**
     * Skipping forward also records the exercise as completed, like a finish, and first clears
     * queued sounds through removeSounds; goNext in finally advances whether or not setCompleted
     * succeeds.
     */
    private suspend fun nextExerciseClicked() {
        compositeJob.cancelAll()
        invalidateTimer()

        activityViewModel.removeSounds()

        val model = activityViewModel.exerciseState
            .filter { it is ExerciseState.ExerciseItem }
            .u {
                it as ExerciseState.ExerciseItem
            }
            .first()

        try {
            viewModel.setCompleted(trainingIndex, levelIndex, model.dto)
        } catch (e: Exception) {
        } finally {
            activityViewModel.goNext()
        }
    }

    /**
     * Going back records no completion; it stops collectors, timer and sounds, then asks the
     * activity view model for the previous exercise.
     */
    private suspend fun previousExerciseClicked() {
        // At the first exercise nothing moves, and the jobs and timer keep running.
        if (activityViewModel.currentExercise <= 0) {
            return
        }

        compositeJob.cancelAll()
        viewModel.cancel()

        activityViewModel.removeSounds()

        invalidateTimer()

        activityViewModel.goPrevious()
    }

    /**
     * The phase change from swapState reaches this fragment through the currentState collectors
     * set up in onViewCreated.
     */
    private fun setChangeState() {
        activityViewModel.swapState()
    }

    /**
     * Receives whole remaining seconds as text from the timingState collector.
     */
    private fun setTimeLabelText(time: String) {
        binding.timeLabel.text = time
    }
}
