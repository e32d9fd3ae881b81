/*
 * Shows a rest period between exercises and drives it from two view models: the activity-wide
 * TaskExecutionViewModel (task list, execution state, announcements) and a fragment-scoped
 * RestExecutionViewModel (rest countdown and media status). In onViewCreated, collectors on the
 * task state flow pause, resume or stop the rest timer and restyle the screen. Timer collectors
 * update the countdown text and the progress arc, and the finished flow advances to the next task.
 * Each ExecutorRest emitted by the current-task flow is bound to the views and sets the button
 * states. Most collector jobs are handed to AudioController.add with scope, and scope.cancelAll()
 * is called before manual navigation and in onDestroyView.
 */
package app.ui2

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
import app.binding2.WorkoutBinding
import app.core.UserProfile
import app.core.ContentMappersKt
import app.ui.ExecutionState
import six.pack.abs.abc.workout.R
import app.util2.DimensionUtils
import app.work.AudioController
import app.workout.details.ExecutingDetailsFragment
import java.text.MessageFormat
import java.util.UUID
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.lannera.trainer.fit.views.WidgetStatus
import six.pack.abs.abc.workout.executing.ExecutorState
import six.pack.abs.abc.workout.executing.TaskExecutionViewModel
import six.pack.abs.abc.workout.executing.rest.RestExecutionViewModel
import garverix.applyInsetsPadding
import garverix.isLandscape

internal class ExecutingFragment : ComponentFragment() {

    /**
     * These ids are read from the arguments in onCreate and stay 0 when there are no arguments or
     * a key is absent, because getInt defaults to 0.
     */
    private var workoutId: Int = 0

    private var levelId: Int = 0

    private var dayId: Int = 0

    private var exerciseId: Int = 0

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! below assumes the
     * view is alive.
     */
    private var binding: WorkoutBinding? = null

    private val taskViewModel by activityViewModels<TaskExecutionViewModel>()

    private val restViewModel by viewModels<RestExecutionViewModel>()

    private val scope = AudioController.create()

    /**
     * Both buttons are re-enabled first, so the state left by an earlier task does not carry over.
     * The first matching branch wins: with total 5 and index 5 only menuButton is disabled, and
     * with total 1 and index 1 the total branch matches, so closeButton stays enabled.
     */
    private fun setupButtons(index: Int, total: Int) {
        binding!!.menuButton.setOnClickListener(this::onCompleteClick)
        binding!!.menuButton.isEnabled = true
        binding!!.closeButton.isEnabled = true
        when (index) {
            total -> binding!!.menuButton.isEnabled = false
            1 -> binding!!.closeButton.isEnabled = false
        }
        binding!!.closeButton.setOnClickListener(this::onSkipClick)
    }

    /**
     * The handler launches on the view lifecycle scope because completeExercise suspends, so the
     * work is dropped if the view is destroyed.
     */
    private fun onCompleteClick(view: View?) {
        viewLifecycleOwner.lifecycleScope.launch { completeExercise() }
    }

    private fun onSkipClick(view: View?) {
        viewLifecycleOwner.lifecycleScope.launch { skipRest() }
    }

    /**
     * The duration is set from the profile before the item and before startRestTimer at the end,
     * so the timer runs with this rest's length.
     */
    private fun bindItem(rest: ExecutorState.ExecutorRest, savedInstanceState: Bundle?) {
        restViewModel.setDuration(UserProfile.getInstance().restSet)
        restViewModel.setItem(ContentMappersKt.toWorkoutItem(rest.dto), rest.dto.imageUrl)
        val repeats = rest.repeatFormatted
        // Announcements are skipped when restoring from saved state, so recreating the view does
        // not repeat them.
        if (savedInstanceState == null) {
            taskViewModel.notifyWorkoutName(R.string.executor_rest_announcement_text, "")
        }
        binding!!.videoWidget.setNewStatus(WidgetStatus.Image(rest.dto.imageUrl))

        binding!!.titleText.text = taskViewModel.getLocalizedName(R.string.label_rest)
        binding!!.subtitleText.text = taskViewModel.getLocalizedName(R.string.label_rest)

        binding!!.label3.text = rest.dto.name

        if (savedInstanceState == null) {
            taskViewModel.notifyWorkoutName(R.string.executor_next_exercise_text, rest.dto.name + "\n" + repeats)
        }

        binding!!.secondaryButton.setOnClickListener(this::onFinishClick)

        binding!!.primaryButton.setOnClickListener { onInfoClick(rest, it) }
        // ICU's ordinal format needs API 24. For example, set 0 becomes 1 and renders as "1st" in
        // an English locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val formatter = android.icu.text.MessageFormat("{0,ordinal}", taskViewModel.getLocale())
            val formatted = formatter.format(arrayOf(rest.set + 1))
            binding!!.label4.text = formatted
        } else {
            // On older APIs, any exception from the formatter is swallowed and label4 keeps its
            // previous text.
            try {
                val formatter = MessageFormat("{0,ordinal}", taskViewModel.getLocale())

                val formatted = formatter.format(arrayOf(rest.set + 1))
                binding!!.label4.text = formatted
            } catch (e: Exception) {
                // Ignore
            }
        }
        // Only the unit label differs between timed and counted work. label2 shows rest.repeats in
        // both cases.
        if (!rest.isTiming) {
            binding!!.label2.text = rest.repeats.toString()
            binding!!.label1.text = taskViewModel.getLocalizedName(R.string.executor_repeats_text)
        } else {
            binding!!.label1.text = taskViewModel.getLocalizedName(R.string.executor_seconds_text)
            binding!!.label2.text = rest.repeats.toString()
        }

        startRestTimer()
    }

    /**
     * The rest timer is stopped before advancing, so it cannot fire finishedFlow for a rest that
     * has already been left.
     */
    private fun onFinishClick(view: View?) {
        viewLifecycleOwner.lifecycleScope.launch {
            restViewModel.stop()
            taskViewModel.advanceToNextTask()
        }
    }

    /**
     * A random tag gives every shown dialog a distinct tag. The task is paused while the details
     * are open.
     */
    private fun onInfoClick(item: ExecutorState.ExecutorRest, view: View?) {
        val fragment = ExecutingDetailsFragment.FACTORY.newInstance(item.dto.entity.id.toLong())
        fragment.show(childFragmentManager, UUID.randomUUID().toString())
        taskViewModel.pause()
    }

    /**
     * Collectors, rest timer and task timer are all stopped before advancing, so no stale emission
     * touches the next task's views.
     */
    private suspend fun completeExercise() {
        scope.cancelAll()
        restViewModel.stop()
        taskViewModel.stopTimer()
        taskViewModel.advanceToNextTask()
    }

    private fun onTogglePauseClick(view: View?) {
        taskViewModel.toggleState()
    }

    /**
     * This runs the same teardown as completeExercise, but at index 0 there is no earlier task. It
     * returns after stopping the rest, leaving the task timer and index as they were.
     */
    private suspend fun skipRest() {
        scope.cancelAll()
        restViewModel.stop()
        if (taskViewModel.getCurrentIndex() <= 0) return

        taskViewModel.stopTimer()
        taskViewModel.moveToPreviousTask()
    }

    private fun startRestTimer() {
        restViewModel.start()
    }

    /**
     * The return inside also exits onCreate, which is harmless because super has already run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments.also {
            if (it == null) return
            workoutId = it.getInt(ARG_WORKOUT)
            levelId = it.getInt(ARG_LEVEL)
            dayId = it.getInt(ARG_DAY)
            exerciseId = it.getInt(ARG_EXERCISE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = WorkoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * scope is cancelled before binding is nulled, while views still exist.
     */
    override fun onDestroyView() {
        scope.cancelAll()
        binding = null
        super.onDestroyView()
    }

    /**
     * onStop stops the rest timer, and onStart restarts it only if the first state value is
     * ONGOING, so a paused workout stays paused after returning to the screen.
     */
    override fun onStop() {
        restViewModel.stop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        viewLifecycleOwner.lifecycleScope.launch {
            if (taskViewModel.getStateFlow().first() == ExecutionState.ONGOING) startRestTimer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.coverImage.setOnClickListener(this::onTogglePauseClick)

        // The arc works on a 0..10000 scale. secondaryProgress is full, so it draws the whole
        // track, and progress fills it as the rest elapses.
        binding!!.progressArc.mPrimaryBorderWidth = DimensionUtils.dp(4f)
        val primaryColor = ContextCompat.getColor(requireContext(), R.color.primary)
        val primaryLightColor = ContextCompat.getColor(requireContext(), R.color.primaryLight)
        val accentColor = ContextCompat.getColor(requireContext(), R.color.accent)

        binding!!.progressArc.mSecondaryBorderWidth = binding!!.progressArc.mPrimaryBorderWidth
        binding!!.ringView.shadowBlurColor = primaryColor
        binding!!.progressArc.mSecondaryBorderColor = primaryLightColor
        binding!!.progressArc.mPrimaryBorderColor = primaryColor
        binding!!.progressArc.max = 10000
        binding!!.progressArc.progress = 0
        binding!!.progressArc.secondaryProgress = 10000
        val requireActivity = requireActivity() as AppCompatActivity
        if (requireActivity.isLandscape()) {
            // In landscape, both name views take their top padding from the top system inset. Their other
            // padding sides are kept as they are.
            binding!!.titleText.applyInsetsPadding { _, insets, _ ->
                binding!!.titleText.setPadding(
                    binding!!.titleText.paddingLeft,
                    insets.systemWindowInsetTop,
                    binding!!.titleText.paddingRight,
                    binding!!.titleText.paddingBottom
                )
                binding!!.label3.setPadding(
                    binding!!.label3.paddingLeft,
                    insets.systemWindowInsetTop,
                    binding!!.label3.paddingRight,
                    binding!!.label3.paddingBottom
                )
                insets
            }
        }

        taskViewModel.getStateFlow()
            .onEach {
                // Both running and paused states switch the ring and arc to the accent colour.
                // Other states leave the colours unchanged.
                when (it) {
                    ExecutionState.ONGOING,
                    ExecutionState.PAUSE -> {
                        binding!!.ringView.animateShadowBlurColor(accentColor)
                        binding!!.progressArc.setAnimated(accentColor)
                    }

                    else -> return@onEach
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { AudioController.add(scope, it) }

        // This collector is not passed to AudioController.add, so it ends only with the view
        // lifecycle scope. FINISHED releases the video widget's player.
        taskViewModel.getStateFlow()
            .onEach {
                when (it) {
                    ExecutionState.ONGOING -> restViewModel.resume()
                    ExecutionState.PAUSE -> restViewModel.pause()
                    ExecutionState.FINISHED -> {
                        binding!!.videoWidget.releasePlayer()
                    }

                    else -> {
                        return@onEach
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The cover is activated and clickable only while paused, so tapping it calls toggleState
        // to resume. While running, taps do not reach onTogglePauseClick.
        taskViewModel.getStateFlow()
            .onEach {
                when (it) {
                    ExecutionState.ONGOING -> {
                        binding!!.coverImage.isActivated = false
                        binding!!.coverImage.isClickable = false
                    }

                    ExecutionState.PAUSE -> {
                        binding!!.coverImage.isActivated = true
                        binding!!.coverImage.isClickable = true
                    }

                    else -> return@onEach
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { AudioController.add(scope, it) }

        taskViewModel.getStateFlow()
            .onEach {
                when (it) {
                    ExecutionState.ONGOING -> startRestTimer()
                    ExecutionState.PAUSE -> restViewModel.stop()
                    ExecutionState.FINISHED -> restViewModel.stop()
                    else -> return@onEach
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        restViewModel.statusFlow.onEach {
            binding!!.videoWidget.setNewStatus(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
            .also { AudioController.add(scope, it) }

        // Whole seconds left on the rest timer
        restViewModel.timerFlow.map {
            // Integer division truncates, so 4999 ms becomes 4. distinctUntilChanged then lets
            // each whole second through once.
            it / 1000
        }.distinctUntilChanged().onEach { secondsLeft ->
            if (secondsLeft in 1..5) {
                taskViewModel.startTimer()
            }
            // Negative values are not shown, so the text stops at 0.
            if (secondsLeft >= 0) {
                binding!!.hintText.text = secondsLeft.toString()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
            .also { AudioController.add(scope, it) }

        restViewModel.timerFlow.onEach {
            // This gives the elapsed fraction scaled to the arc. For example, a duration of 30000
            // with 12000 left gives (30000 - 12000) / 30000 * 10000 = 6000.
            val progress =
                ((restViewModel.duration.toFloat() - it) / restViewModel.duration) * 10000f
            binding!!.progressArc.progress = progress.toInt()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
            .also { AudioController.add(scope, it) }

        // When the rest runs out on its own, it is stopped and the next task starts. This
        // collector is also not passed to AudioController.add.
        restViewModel.finishedFlow.onEach {
            restViewModel.stop()
            taskViewModel.advanceToNextTask()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only the first bind after creation sees the saved state. Clearing it afterwards makes
        // later rests in the same view announce normally.
        var restoredState = savedInstanceState
        taskViewModel.getCurrentTaskFlow()
            .filter { it is ExecutorState.ExecutorRest }
            .mapLatest {
                // The filter above guarantees that this cast succeeds.
                it as ExecutorState.ExecutorRest
            }.onEach {
                bindItem(it, restoredState)
                restoredState = null
                val total = taskViewModel.getTaskCount()
                var index = taskViewModel.getCurrentIndex()
                // Index 0 is treated as 1 and a total of 0 as 1, so setupButtons always gets
                // values of at least 1. For example, total 0 with index 0 becomes setupButtons(1,
                // 1).
                if (index == 0) {
                    index++
                }
                val safeTotal = if (total != 0) total else total + 1
                setupButtons(index, safeTotal)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            .also { AudioController.add(scope, it) }
    }

    companion object Factory {

        /**
         * The four ids go into the arguments bundle rather than the constructor, so the fragment
         * manager can restore them after recreation and onCreate reads them back.
         */
        fun FACTORY(
            workoutId: Int,
            levelId: Int,
            dayId: Int,
            exerciseId: Int,
        ): ExecutingFragment {
            val args = Bundle()
            args.putInt(ARG_WORKOUT, workoutId)
            args.putInt(ARG_LEVEL, levelId)
            args.putInt(ARG_DAY, dayId)
            args.putInt(ARG_EXERCISE, exerciseId)
            val executingFragment = ExecutingFragment()
            executingFragment.arguments = args
            return executingFragment
        }

        /**
         * These argument keys are private, so FACTORY is the only way shown to fill them.
         */
        private const val ARG_WORKOUT = ":arg:workout"

        private const val ARG_LEVEL = ":arg:level"

        private const val ARG_DAY = ":arg:day"

        private const val ARG_EXERCISE = ":arg:exercise"
    }
}
