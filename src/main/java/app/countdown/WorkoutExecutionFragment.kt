/*
 * Shows a get-ready countdown before a task and hands control back to the shared task model when
 * it reaches zero. A fragment-scoped TimerViewModel emits countdown values over RxJava, and the
 * activity-scoped TaskExecutionViewModel publishes an execution state over a Flow. When that state
 * becomes ONGOING the countdown starts. Each positive tick animates the label and calls
 * startTimer. A tick of zero or less advances to the next task. FINISHED or PAUSE stops the
 * countdown and closes the activity, and the countdown is also stopped in onStop and
 * onDestroyView.
 */
package app.countdown

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.AppContext
import app.ui.ExecutionState
import six.pack.abs.abc.workout.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import app.binding2.StatItemBinding
import app.util2.DimensionUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import six.pack.abs.abc.workout.executing.TaskExecutionViewModel
import java.util.concurrent.TimeUnit

class WorkoutExecutionFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: StatItemBinding? = null
    private val binding get() = _binding!!

    /**
     * The countdown model lives with this fragment, while the task model is shared with anything
     * else using activityViewModels on the same activity.
     */
    private val executionViewModel: TimerViewModel by viewModels()
    private val taskViewModel: TaskExecutionViewModel by activityViewModels()

    /**
     * Holds the countdown subscription so it can be dropped when the view goes away.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = StatItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing before nulling _binding matters, because the subscriber reads binding on every
        // tick.
        disposables.clear()
        executionViewModel.stopTimer()
        _binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Stops ticks while the fragment is not visible, so no startTimer or advanceToNextTask
        // calls arrive from a stopped screen.
        executionViewModel.stopTimer()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown until the first countdown value arrives.
        binding.value.text = AppContext.getString(R.string.executor_get_ready_text)

        disposables.add(
            (executionViewModel
                .countdown as Observable<Int>)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ countDown ->
                    if (countDown > 0) {
                        // Resets the label before each tick's animation; otherwise after the first
                        // tick it would stay faded out and 64 dp up.
                        binding.label.alpha = 1f
                        binding.label.translationY = 0f

                        AnimatorSet().apply {
                            playTogether(
                                ObjectAnimator.ofFloat(binding.label, "translationY", -DimensionUtils.dp(64f)),
                                ObjectAnimator.ofFloat(binding.label, "alpha", 0f),
                            )
                            interpolator = DecelerateInterpolator()
                            // Each tick's slide-and-fade runs for 1000 ms.
                            duration = TimeUnit.SECONDS.toMillis(1)
                            start()
                        }
                    }

                    // Runs for every emitted value, including zero and negatives, which trigger
                    // advancing.
                    updateCountdown(countDown)
                }, { })
        )

        // Collected in the view lifecycle scope, so collection ends with the view; states other
        // than the three handled ones are ignored.
        taskViewModel.getStateFlow().onEach {
            when (it) {
                ExecutionState.FINISHED, ExecutionState.PAUSE -> {
                    executionViewModel.stopTimer()
                    activity?.finish()
                }
                ExecutionState.ONGOING -> executionViewModel.startCountdown()
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Example: a value of 3 calls startTimer and shows "3", and a value of 0 launches
     * advanceToNextTask in a coroutine tied to the view lifecycle.
     */
    private fun updateCountdown(countDown: Int) {
        if (countDown <= 0) {
            viewLifecycleOwner.lifecycleScope.launch {
                taskViewModel.advanceToNextTask()
            }
        } else {
            taskViewModel.startTimer()
            binding.label.text = countDown.toString()
        }
    }

    companion object {
        /**
         * Factory used to create the fragment.
         */
        fun createFragment() = WorkoutExecutionFragment()
    }
}
