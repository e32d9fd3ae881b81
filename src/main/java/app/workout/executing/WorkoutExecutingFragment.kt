package app.workout.executing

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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.WorkoutProgressBinding
import app.core.AppContext
import app.core.toWorkoutItem
import app.display.applyInsets
import app.display.isLandscape
import app.jobs.Subscriptions
import app.jobs.add
import app.ui.ExecutionState
import app.ui.R
import app.ui.TextKey
import app.util2.applySpanToText
import app.util2.dpToPx
import app.workout.details.ExecutingDetailsFragment
import com.elrono.show.repository.util.CustomTypefaceSpan
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import ru.lannera.trainer.fit.views.ArcProgressBar
import six.pack.abs.abc.workout.executing.ExecutingPresentation
import six.pack.abs.abc.workout.executing.ShadowRingView
import six.pack.abs.abc.workout.executing.TaskExecutionViewModel
import six.pack.abs.abc.workout.executing.exercise.ExecuteViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class WorkoutExecutingFragment : BaseFragment() {

    private var binding: WorkoutProgressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the non-null
     * assertion throws.
     */
    private fun getBinding() = binding!!

    private val taskViewModel: TaskExecutionViewModel by activityViewModels()
    private val executeViewModel: ExecuteViewModel by viewModels()

    private val subscriptions = Subscriptions()

    private var workoutId: Int = 0
    private var level: Int = 0
    private var dayIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave all three values at 0.
        arguments?.let {
            workoutId = it.getInt(ARG_KEY_WORKOUT_ID)
            level = it.getInt(ARG_KEY_LEVEL)
            dayIndex = it.getInt(ARG_KEY_DAY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WorkoutProgressBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().progressIndicator.mPrimaryBorderWidth = 4.dpToPx()
        val primaryColor = ContextCompat.getColor(requireContext(), R.color.primary)
        val secondaryColor = ContextCompat.getColor(requireContext(), R.color.secondary)
        val pauseColor = ContextCompat.getColor(requireContext(), R.color.colorLightGray1)

        // Both ring layers share the 4 dp width.
        getBinding().progressIndicator.mSecondaryBorderWidth = getBinding().progressIndicator.mPrimaryBorderWidth

        getBinding().shadowIndicator.shadowBlurColor = primaryColor
        getBinding().progressIndicator.mSecondaryBorderColor = secondaryColor
        getBinding().progressIndicator.mPrimaryBorderColor = primaryColor

        // Progress uses a 0..10000 scale. The secondary layer at 10000 fills the whole ring.
        getBinding().progressIndicator.max = 10000
        getBinding().progressIndicator.progress = 0
        getBinding().progressIndicator.secondaryProgress = 10000

        // Only in landscape is the top padding of both name views taken from insets.l(). The other
        // sides keep their padding.
        if ((requireActivity() as AppCompatActivity).isLandscape) {
            getBinding().gymnasticNameView.applyInsets { _, insets, _ ->
                getBinding().gymnasticNameView.setPadding(getBinding().gymnasticNameView.paddingLeft, insets.l(), getBinding().gymnasticNameView.paddingRight, getBinding().gymnasticNameView.paddingBottom)
                val inset2 = insets.l()
                getBinding().nextExerciseNameView.setPadding(getBinding().nextExerciseNameView.paddingLeft, inset2, getBinding().nextExerciseNameView.paddingRight, getBinding().nextExerciseNameView.paddingBottom)


                insets
            }
        }

        getBinding().iconImage.setOnClickListener {
            finishTask()
        }

        taskViewModel.getStateFlow()
            .onEach {
                when (it) {
                    ExecutionState.ONGOING -> {
                        getBinding().shadowIndicator.animateShadowBlurColor(primaryColor)
                        getBinding().progressIndicator.setAnimated(primaryColor)
                    }

                    ExecutionState.PAUSE -> {
                        getBinding().shadowIndicator.animateShadowBlurColor(pauseColor)
                        getBinding().progressIndicator.setAnimated(pauseColor)
                    }

                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { subscriptions.add(it) }

        executeViewModel.getImageStateFlow()
            .onEach {
                getBinding().videoWidget.setNewStatus(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { subscriptions.add(it) }

        // Of the three collectors on the same state flow, this one drives the video and timer.
        // FINISHED releases the video widget.
        taskViewModel.getStateFlow()
            .onEach {
                when (it) {
                    ExecutionState.ONGOING -> {
                        executeViewModel.resumeVideo()
                        executeViewModel.startTimer()
                    }

                    ExecutionState.PAUSE -> {
                        executeViewModel.pauseVideo()
                        executeViewModel.pauseTimer()
                    }

                    ExecutionState.FINISHED -> {
                        executeViewModel.pauseTimer()
                        getBinding().videoWidget.release()
                    }

                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { subscriptions.add(it) }


        taskViewModel.getStateFlow()
            .onEach {
                when (it) {
                    ExecutionState.ONGOING -> {
                        // isActivated is true only while paused.
                        getBinding().iconImage.isActivated = false
                    }

                    ExecutionState.PAUSE -> {
                        getBinding().iconImage.isActivated = true
                    }

                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { subscriptions.add(it) }


        executeViewModel.getTimeLeftFlow()
            .onEach {
                // Elapsed share of the total scaled to the 0..10000 range set on the ring. With
                // 30000 as the total and 12000 left: (30000 - 12000) / 30000 * 10000 = 6000.
                getBinding().progressIndicator.progress = ((executeViewModel.getTimeLeftMillis().toFloat() - it) / executeViewModel.getTimeLeftMillis() * 10000).toInt()
                val seconds = TimeUnit.MILLISECONDS.toSeconds(it)
                if (seconds >= 0) {
                    setTitleText("$seconds")
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { subscriptions.add(it) }

        // Whole seconds with repeats dropped, so taskViewModel.startTimer runs once per second
        // while 5..1 seconds remain and never at 0. Integer division maps 5999 ms to 5.
        executeViewModel.getTimeLeftFlow()
            .map { it / 1000 }
            .distinctUntilChanged()
            .onEach {
                if (it in 1..5) {
                    taskViewModel.startTimer()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { subscriptions.add(it) }

        // save exercise result
        executeViewModel.getFinishedFlow()
            .onEach {
                // This job is not added to subscriptions, so it outlives every
                // subscriptions.clear() and keeps saving and advancing for each later task.
                startExecution()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        taskViewModel.getCurrentTaskFlow()
            .filterIsInstance<ExecutingPresentation.ExecutorData>()
            .onEach {
                bindExecutorData(it, bundle = savedInstanceState)

                val colorTextYellow = ContextCompat.getColor(requireContext(), R.color.textYellow)
                val fontRobotoRegular = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
                // A new inner collector starts for every ExecutorData emitted. It is tracked in
                // subscriptions so the next clear stops it before the next task binds its own.
                executeViewModel.getTimeLeftFlow()
                    .onEach { timeLeft ->
                        if (!it.isTiming()) {
                            // Counts repeats down as time runs out. With time 30, repeats 10 and
                            // 12000 ms left: d = 12, progress = 0.4, p = 4, rr = 7, shown as
                            // "7/10". At the very start p = 10 and rr = 1.
                            val d = timeLeft / 1000
                            val progress = d.toFloat() / it.getTime().toFloat()
                            val p = (it.getRepeats() * progress).roundToInt()
                            val rr = (it.getRepeats() - p) + 1

                            val spannable = SpannableString("$rr/${it.getRepeats()}")
                            spannable.applySpanToText(ForegroundColorSpan(colorTextYellow), "${it.getRepeats()}")
                            spannable.applySpanToText(CustomTypefaceSpan("Kanit-Regular", fontRobotoRegular), "${it.getRepeats()}")
                            getBinding().caloriesText.text = spannable
                            getBinding().timeText.text = taskViewModel.getLocalizedName(TextKey.repeats)
                        } else {
                            // Seconds elapsed. With time 45 and 30500 ms left: 30500 / 1000 = 30,
                            // so 45 - 30 = 15.
                            val i = it.getTime() - (timeLeft / 1000)
                            getBinding().caloriesText.text = "$i"
                            getBinding().timeText.text = taskViewModel.getLocalizedName(TextKey.seconds)
                        }
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                    .also { subscriptions.add(it) }

                val totalCount = taskViewModel.getTaskCount()
                // Index 0 is shown as 1, and a total of 0 becomes 1, so the first task counts as 1
                // and the total is never 0.
                val index = taskViewModel.getCurrentIndex().let { if (it == 0) it + 1 else it }

                setupNavigation(index, if (totalCount == 0) totalCount + 1 else totalCount)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { subscriptions.add(it) }
    }

    private fun setupNavigation(index: Int, totalCount: Int) {
        // closeButton saves the current result and advances; backButton moves to the previous
        // task.
        getBinding().closeButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                restartExecution()
            }
        }
        // With a single task, index and total are both 1, so only closeButton is disabled because
        // of the else-if.
        if (index == totalCount) {
            getBinding().closeButton.isEnabled = false
        } else if (index == 1) {
            getBinding().backButton.isEnabled = false
        }
        getBinding().backButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                advanceToNextSet()
            }
        }
    }

    private suspend fun advanceToNextSet() {
        // Collectors are cancelled first so nothing reacts to the old task's timer while the task
        // changes.
        subscriptions.clear()
        executeViewModel.pauseTimer()
        // At the first task this returns with the timer paused and the task unchanged.
        if (taskViewModel.getCurrentIndex() <= 0) return
        taskViewModel.stopTimer()
        executeViewModel.pauseTimer()
        taskViewModel.moveToPreviousTask()
    }

    private suspend fun restartExecution() {
        subscriptions.clear()
        executeViewModel.pauseTimer()
        taskViewModel.stopTimer()
        // Suspends until the current task flow emits an ExecutorData.
        val data = taskViewModel.getCurrentTaskFlow()
            .filterIsInstance<ExecutingPresentation.ExecutorData>()
            .first()

        // Any exception from getDto or the save is swallowed; finally still advances, so a failed
        // save never blocks progress.
        try {
            val dto = data.getDto()
            executeViewModel.saveWorkoutResult(
                workoutId = workoutId,
                level = level,
                dto = dto
            )
        } catch (e: Exception) {

        } finally {
            taskViewModel.advanceToNextTask()
        }
    }

    private suspend fun startExecution() {
        subscriptions.clear()
        executeViewModel.pauseTimer()
        val data = taskViewModel.getCurrentTaskFlow()
            .filterIsInstance<ExecutingPresentation.ExecutorData>()
            .first()

        // Same save-then-advance order as restartExecution, except taskViewModel.stopTimer is not
        // called here.
        try {
            val dto = data.getDto()
            executeViewModel.saveWorkoutResult(
                workoutId = workoutId,
                level = level,
                dto = dto
            )
        } catch (e: Exception) {

        } finally {
            taskViewModel.advanceToNextTask()
        }
    }

    private fun setTitleText(text: String) {
        getBinding().counterText.text = text
    }

    private fun finishTask() {
        taskViewModel.toggleState()
    }

    private fun bindExecutorData(executorData: ExecutingPresentation.ExecutorData, bundle: Bundle?) {
        val dto: WorkoutDto = executorData.getDto()
        executeViewModel.initTimer(executorData.getTime())
        executeViewModel.startVideo(dto.toWorkoutItem(), dto.imageUrl)

        val formatted = executorData.getRepeatFormatted()
        // A non-null bundle means recreation, so the exercise is announced only the first time the
        // view is built.
        if (bundle == null) {
            taskViewModel.notifyWorkoutName(TextKey.exerciseAnnouncement, "${dto.name} $formatted")
        }
        getBinding().gymnasticNameView.text = dto.name
        viewLifecycleOwner.lifecycleScope.launch {
            val current = taskViewModel.loadCurrentTask()
            // If loadCurrentTask returns null, the finish text is shown. ExecutorIdle leaves the
            // label as it was.
            if (current is ExecutingPresentation.ExecutorRest) {
                getBinding().nextExerciseNameView.text = taskViewModel.getLocalizedName(TextKey.rest)
            } else if (current is ExecutingPresentation.ExecutorData) {
                getBinding().nextExerciseNameView.text = current.getDto().name
            } else if (current is ExecutingPresentation.ExecutorIdle) {
                Unit
            } else if (current == null) {
                getBinding().nextExerciseNameView.text = taskViewModel.getLocalizedName(TextKey.workoutFinish)
            }
        }
        getBinding().actionButton.setOnClickListener {
            // A random tag gives every details dialog a distinct tag. The workout is paused while
            // the dialog opens.
            ExecutingDetailsFragment.FACTORY.newInstance(
                workoutId = dto.entity.id
            ).show(childFragmentManager, UUID.randomUUID().toString())
            taskViewModel.pause()
        }

        val machine: String = AppContext.getString2(TextKey.highlightTitle)
        val format: String = AppContext.getString2(TextKey.highlightValue)
        val message = SpannableString("$formatted\n$machine : $format")
        // indexOf finds the first occurrence, so if formatted contains machine, that earlier text
        // is the one highlighted.
        val hightlightPhraseStart = message.indexOf(machine)
        if (hightlightPhraseStart != -1) {
            message.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.highlight)),
                hightlightPhraseStart,
                hightlightPhraseStart + machine.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            message.setSpan(
                CustomTypefaceSpan("Roboto", ResourcesCompat.getFont(requireContext(), R.font.roboto_second)),
                hightlightPhraseStart,
                hightlightPhraseStart + machine.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // android.icu.text.MessageFormat needs API 24. Below that java.text.MessageFormat is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val businessRules = MessageFormat("{0,ordinal}", taskViewModel.getLocale())
            // The set index is zero-based, so 0 is shown as the first ordinal.
            getBinding().setsText.text = businessRules.format(arrayOf(executorData.getSet() + 1))
        } else {
            try {
                val genDays = java.text.MessageFormat("{0,ordinal}", taskViewModel.getLocale())
                getBinding().setsText.text = genDays.format(arrayOf(executorData.getSet() + 1))
            } catch (_: Exception) {
            }
        }
    }

    companion object {

        private const val ARG_KEY_WORKOUT_ID = ":arg:workout"
        private const val ARG_KEY_LEVEL = ":arg:level"
        private const val ARG_KEY_DAY = ":arg:day"

        fun newInstance(workoutId: Int, level: Int, dayIndex: Int): WorkoutExecutingFragment {
            val args = Bundle().apply {
                putInt(ARG_KEY_WORKOUT_ID, workoutId)
                putInt(ARG_KEY_LEVEL, level)
                putInt(ARG_KEY_DAY, dayIndex)
            }
            val fragment = WorkoutExecutingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
