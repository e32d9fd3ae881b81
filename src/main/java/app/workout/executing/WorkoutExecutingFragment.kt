/*
 * Runs one step of a workout on screen: a progress arc, a countdown, a repeats or elapsed-seconds
 * counter, an exercise video and buttons to step between tasks. The workout id, level and day come
 * in through newInstance arguments and are read back in onCreate. onViewCreated starts collectors
 * on the shared task view model and this fragment's exercise view model, all in the view lifecycle
 * scope. Most collector jobs go into subscriptions so that one cancelAll stops them before the
 * current task changes. Each new exercise entry from the task flow rebinds the texts, the video,
 * the timer and the navigation buttons.
 */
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
import app.core.ContentMappersKt
import garverix.applyInsetsPadding
import garverix.isLandscape
import app.work.TaskDataProvider
import app.ui.ExecutionState
import six.pack.abs.abc.workout.R
import app.util2.applySpanToText
import app.util2.dpToPx
import app.workout.details.ExecutingDetailsFragment
import com.elrono.show.repository.util.CustomTypefaceSpan
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import ru.lannera.trainer.fit.views.ArcProgressBar
import six.pack.abs.abc.workout.executing.ExecutorState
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
     * Throws a NullPointerException if called before onCreateView or after onDestroyView, because
     * binding only holds a value between those two calls.
     */
    private fun getBinding() = binding!!

    /**
     * Scoped to the activity, so the task list, state and current index are shared with other
     * fragments of the same activity, while executeViewModel lives and dies with this fragment.
     */
    private val taskViewModel: TaskExecutionViewModel by activityViewModels()
    private val executeViewModel: ExecuteViewModel by viewModels()

    /**
     * Holds the jobs of the collectors started in onViewCreated so that advanceToNextSet,
     * restartExecution and startExecution can cancel them all together.
     */
    private val subscriptions = TaskDataProvider()

    /**
     * These stay 0 when the fragment was created without arguments, because getInt returns 0 for a
     * missing key.
     */
    private var workoutId: Int = 0
    private var level: Int = 0
    private var dayIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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

    /**
     * The binding is cleared before super so the fragment keeps no reference to a destroyed view
     * hierarchy.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both arc borders share the same 4 dp width, so the secondary ring and the primary
        // progress line up as a single ring.
        getBinding().progressArc.mPrimaryBorderWidth = 4.dpToPx()
        val primaryColor = ContextCompat.getColor(requireContext(), R.color.primary)
        val secondaryColor = ContextCompat.getColor(requireContext(), R.color.secondary)
        val pauseColor = ContextCompat.getColor(requireContext(), R.color.colorLightGray1)

        getBinding().progressArc.mSecondaryBorderWidth = getBinding().progressArc.mPrimaryBorderWidth

        getBinding().ringView.shadowBlurColor = primaryColor
        getBinding().progressArc.mSecondaryBorderColor = secondaryColor
        getBinding().progressArc.mPrimaryBorderColor = primaryColor

        // Progress runs on a 0 to 10000 scale for finer steps than percent; secondary progress is
        // full, so the whole track is drawn in the secondary color and the primary color grows
        // over it.
        getBinding().progressArc.max = 10000
        getBinding().progressArc.progress = 0
        getBinding().progressArc.secondaryProgress = 10000

        // Only in landscape is the top padding of both name views taken from the top inset. The other
        // sides keep their padding.
        if ((requireActivity() as AppCompatActivity).isLandscape()) {
            getBinding().titleText.applyInsetsPadding { _, insets, _ ->
                getBinding().titleText.setPadding(getBinding().titleText.paddingLeft, insets.systemWindowInsetTop, getBinding().titleText.paddingRight, getBinding().titleText.paddingBottom)
                val inset2 = insets.systemWindowInsetTop
                getBinding().subtitleText.setPadding(getBinding().subtitleText.paddingLeft, inset2, getBinding().subtitleText.paddingRight, getBinding().subtitleText.paddingBottom)


                insets
            }
        }

        getBinding().iconImage.setOnClickListener {
            finishTask()
        }

        // Recolors the ring shadow and the arc: primary color while ONGOING and light gray while
        // PAUSE, and any other state leaves the last colors as they are.
        taskViewModel.getStateFlow()
            .onEach {
                when (it) {
                    ExecutionState.ONGOING -> {
                        getBinding().ringView.animateShadowBlurColor(primaryColor)
                        getBinding().progressArc.setAnimated(primaryColor)
                    }

                    ExecutionState.PAUSE -> {
                        getBinding().ringView.animateShadowBlurColor(pauseColor)
                        getBinding().progressArc.setAnimated(pauseColor)
                    }

                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { subscriptions.addJob(it) }

        executeViewModel.imageStateFlow
            .onEach {
                getBinding().videoWidget.setNewStatus(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { subscriptions.addJob(it) }

        // Keeps the video and the exercise timer in step with the workout state; FINISHED pauses
        // the timer and releases the player instead of only pausing it.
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
                        getBinding().videoWidget.releasePlayer()
                    }

                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { subscriptions.addJob(it) }


        // The activated state of the icon is set while paused and cleared while running, so its
        // drawable can switch look; a tap on it calls toggleState through finishTask.
        taskViewModel.getStateFlow()
            .onEach {
                when (it) {
                    ExecutionState.ONGOING -> {
                        getBinding().iconImage.isActivated = false
                    }

                    ExecutionState.PAUSE -> {
                        getBinding().iconImage.isActivated = true
                    }

                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { subscriptions.addJob(it) }


        executeViewModel.timeLeftFlow
            .onEach {
                // Progress is (getTimeLeftMillis minus the emitted value) divided by
                // getTimeLeftMillis, scaled to 10000; with 30000 and 12000 this gives 18000 /
                // 30000 * 10000 = 6000.
                getBinding().progressArc.progress = ((executeViewModel.getTimeLeftMillis().toFloat() - it) / executeViewModel.getTimeLeftMillis() * 10000).toInt()
                // toSeconds truncates, so 12999 ms shows as 12, and negative values leave the
                // counter text unchanged.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(it)
                if (seconds >= 0) {
                    setTitleText("$seconds")
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { subscriptions.addJob(it) }

        // Whole seconds with distinctUntilChanged make each second pass once: 5400 ms and 5200 ms
        // both map to 5, and only the first of them goes through.
        executeViewModel.timeLeftFlow
            .map { it / 1000 }
            .distinctUntilChanged()
            .onEach {
                // taskViewModel.startTimer is called once for each of the last five whole seconds,
                // from 5 down to 1.
                if (it in 1..5) {
                    taskViewModel.startTimer()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { subscriptions.addJob(it) }

        // save exercise result
        executeViewModel.finishedFlow
            .onEach {
                // This job is not added to subscriptions, so it outlives every
                // subscriptions.cancelAll() and keeps saving and advancing for each later task.
                startExecution()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs again for every exercise entry the task flow emits; rest and idle entries are
        // filtered out and do not rebind the screen.
        taskViewModel.getCurrentTaskFlow()
            .filterIsInstance<ExecutorState.ExecutorData>()
            .onEach {
                bindExecutorData(it, bundle = savedInstanceState)

                val colorTextYellow = ContextCompat.getColor(requireContext(), R.color.textYellow)
                val fontRobotoRegular = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
                // Started inside each exercise emission and added to subscriptions, so a cancelAll
                // before the next task stops it together with the outer collectors.
                executeViewModel.timeLeftFlow
                    .onEach { timeLeft ->
                        if (!it.isTiming) {
                            // Counts repeats from the remaining share of the time: with time 30,
                            // repeats 10 and 15000 ms left, d is 15, progress 0.5, p 5 and rr 6,
                            // giving "6/10".
                            val d = timeLeft / 1000
                            val progress = d.toFloat() / it.time.toFloat()
                            val p = (it.repeats * progress).roundToInt()
                            val rr = (it.repeats - p) + 1

                            val spannable = SpannableString("$rr/${it.repeats}")
                            // The yellow color and the typeface span go on the text that matches
                            // the repeat count, as found by applySpanToText.
                            spannable.applySpanToText(ForegroundColorSpan(colorTextYellow), "${it.repeats}")
                            spannable.applySpanToText(CustomTypefaceSpan("Kanit-Regular", fontRobotoRegular), "${it.repeats}")
                            getBinding().caloriesText.text = spannable
                            getBinding().timeText.text = taskViewModel.getLocalizedName(R.string.executor_repeats_text)
                        } else {
                            // Shows elapsed seconds instead: with time 30 and 12000 ms left, 30 -
                            // 12 gives 18.
                            val i = it.time - (timeLeft / 1000)
                            getBinding().caloriesText.text = "$i"
                            getBinding().timeText.text = taskViewModel.getLocalizedName(R.string.executor_seconds_text)
                        }
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                    .also { subscriptions.addJob(it) }

                // The task list opens with the idle entry (the countdown) at index 0, so the first
                // exercise has index 1 and the last one the count of tasks after the idle entry.
                val totalCount = taskViewModel.getTaskCount() - 1
                // The idle entry at index 0 is shown as the first exercise, so the back button
                // logic never sees index 0.
                val index = taskViewModel.getCurrentIndex().let { if (it == 0) it + 1 else it }

                // A list holding only the idle entry would give a total of 0, so it is raised to 1
                // to match the raised index.
                setupNavigation(index, if (totalCount == 0) totalCount + 1 else totalCount)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { subscriptions.addJob(it) }
    }

    /**
     * closeButton saves the result and moves forward through restartExecution, and backButton
     * moves back through advanceToNextSet. Because of the else-if, when index equals totalCount
     * only closeButton is disabled, even if the index is also 1. This method only ever disables
     * buttons.
     */
    private fun setupNavigation(index: Int, totalCount: Int) {
        getBinding().closeButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                restartExecution()
            }
        }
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

    /**
     * Collectors are cancelled first so none of them reacts to the task that comes next. The
     * exercise timer is paused even when the method then returns at index 0, which leaves the idle
     * entry in place.
     */
    private suspend fun advanceToNextSet() {
        subscriptions.cancelAll()
        executeViewModel.pauseTimer()
        if (taskViewModel.getCurrentIndex() <= 0) return
        taskViewModel.stopTimer()
        executeViewModel.pauseTimer()
        taskViewModel.moveToPreviousTask()
    }

    /**
     * Also stops the task timer that the last five seconds may have started. first suspends until
     * the current task is an exercise entry.
     */
    private suspend fun restartExecution() {
        subscriptions.cancelAll()
        executeViewModel.pauseTimer()
        taskViewModel.stopTimer()
        val data = taskViewModel.getCurrentTaskFlow()
            .filterIsInstance<ExecutorState.ExecutorData>()
            .first()

        // A failed save is swallowed, and finally still moves on, so the workout advances whether
        // or not the result was stored.
        try {
            val dto = data.dto
            executeViewModel.saveWorkoutResult(
                muscleGroupId = workoutId,
                planId = level,
                workout = dto
            )
        } catch (e: Exception) {

        } finally {
            taskViewModel.advanceToNextTask()
        }
    }

    /**
     * Called from finishedFlow when the exercise timer runs out. Like restartExecution it saves
     * and then advances even if the save throws, but it leaves the task timer running.
     */
    private suspend fun startExecution() {
        subscriptions.cancelAll()
        executeViewModel.pauseTimer()
        val data = taskViewModel.getCurrentTaskFlow()
            .filterIsInstance<ExecutorState.ExecutorData>()
            .first()

        try {
            val dto = data.dto
            executeViewModel.saveWorkoutResult(
                muscleGroupId = workoutId,
                planId = level,
                workout = dto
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

    /**
     * Sets the timer to the task's time and starts the video before any text is bound. The spoken
     * announcement is sent only when bundle is null, so recreating the view with saved state does
     * not repeat it.
     */
    private fun bindExecutorData(executorData: ExecutorState.ExecutorData, bundle: Bundle?) {
        val dto: WorkoutDto = executorData.dto
        executeViewModel.initTimer(executorData.time)
        executeViewModel.startVideo(ContentMappersKt.toWorkoutItem(dto), dto.imageUrl)

        val formatted = executorData.repeatFormatted
        if (bundle == null) {
            taskViewModel.notifyWorkoutName(R.string.executor_exercise_announcement_text, "${dto.name} $formatted")
        }
        getBinding().titleText.text = dto.name
        // The subtitle follows loadCurrentTask: the rest label for a rest entry, the exercise name
        // for an exercise, the finish text for null, and an idle entry leaves the text unchanged.
        viewLifecycleOwner.lifecycleScope.launch {
            val current = taskViewModel.loadCurrentTask()
            if (current is ExecutorState.ExecutorRest) {
                getBinding().subtitleText.text = taskViewModel.getLocalizedName(R.string.label_rest)
            } else if (current is ExecutorState.ExecutorData) {
                getBinding().subtitleText.text = current.dto.name
            } else if (current is ExecutorState.ExecutorIdle) {
                Unit
            } else if (current == null) {
                getBinding().subtitleText.text = taskViewModel.getLocalizedName(R.string.executor_finish_text)
            }
        }
        // Opens the details dialog for the entity id of this exercise under a random tag, so
        // repeated taps never share a tag, and pauses the workout while it is open.
        getBinding().actionButton.setOnClickListener {
            ExecutingDetailsFragment.FACTORY.newInstance(
                positioning = dto.entity.id.toLong()
            ).show(childFragmentManager, UUID.randomUUID().toString())
            taskViewModel.pause()
        }

        val machine: String = AppContext.getString(R.string.executor_highlight_title_text)
        val format: String = AppContext.getString(R.string.executor_highlight_value_text)
        val message = SpannableString("$formatted\n$machine : $format")
        val hightlightPhraseStart = message.indexOf(machine)
        if (hightlightPhraseStart != -1) {
            message.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.highlight)),
                hightlightPhraseStart,
                hightlightPhraseStart + machine.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            message.setSpan(
                CustomTypefaceSpan("Roboto", ResourcesCompat.getFont(requireContext(), R.font.roboto_light)),
                hightlightPhraseStart,
                hightlightPhraseStart + machine.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The set index starts at 0, so 1 is added before formatting; set 0 becomes "1st" in an
        // English locale. android.icu MessageFormat needs API 24, and on older devices the
        // java.text path runs inside a try, so if it throws, setsText keeps its previous text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val businessRules = MessageFormat("{0,ordinal}", taskViewModel.getLocale())
            getBinding().setsText.text = businessRules.format(arrayOf(executorData.set + 1))
        } else {
            try {
                val genDays = java.text.MessageFormat("{0,ordinal}", taskViewModel.getLocale())
                getBinding().setsText.text = genDays.format(arrayOf(executorData.set + 1))
            } catch (_: Exception) {
            }
        }
    }

    companion object {

        /**
         * Keys under which newInstance stores the arguments and onCreate reads them back.
         */
        private const val ARG_KEY_WORKOUT_ID = ":arg:workout"
        private const val ARG_KEY_LEVEL = ":arg:level"
        private const val ARG_KEY_DAY = ":arg:day"

        /**
         * Puts the three values into the arguments bundle, so they are still there when the system
         * recreates the fragment.
         */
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
