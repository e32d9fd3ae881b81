/*
 * Runs a "get ready" countdown before a workout task. Each value from the starter view model's
 * timer subject with a positive count animates the label and is passed to accept, which either
 * shows the number or moves the activity's view model to the next task. The activity view model's
 * state flow controls the local timer: ONGOING schedules it, while PAUSE and FINISHED stop it and
 * close the activity. The timer is also stopped in onStop and onDestroyView.
 */
package six.pack.abs.abc.workout.executing.starter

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
import app.util2.DimensionUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.core.AppContext
import app.ui.ExecutionState
import six.pack.abs.abc.workout.executing.R
import six.pack.abs.abc.workout.executing.TaskExecutionViewModel
import app.binding2.StatItemBinding

class StarterWorkoutFragment : Fragment() {

    companion object {
        fun newInstance(): StarterWorkoutFragment =
            StarterWorkoutFragment()
    }

    private var _binding: StatItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModel: StarterViewModel by viewModels()
    private val activityViewModel: TaskExecutionViewModel by activityViewModels()

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions if this fragment instance gets a new view.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StatItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposable.clear()
        viewModel.stopTimer()
        _binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        viewModel.stopTimer()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.value.text = AppContext.getString(R.string.executor_get_ready_text)

        disposable.add(viewModel.timerSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ countDownValue ->
                if (countDownValue > 0) {
                    // Restores the label to full opacity and its resting position, because the
                    // previous tick's animation left it transparent and 64dp higher.
                    binding.label.alpha = 1F
                    binding.label.translationY = 0F

                    // Slide the tick label up while fading it out over one second
                    AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofFloat(
                                binding.label,
                                "translationY",
                                -DimensionUtils.dpToPx(64F)
                            ),
                            ObjectAnimator.ofFloat(
                                binding.label,
                                "alpha",
                                0F
                            )
                        )
                        interpolator = DecelerateInterpolator()
                        duration = TimeUnit.SECONDS.toMillis(1)
                        start()
                    }
                }

                // Runs for every emitted value, including zero and negatives, for which no
                // animation is played.
                accept(countDownValue)
            }, {

            }))

        // Collected in the view lifecycle scope, so collection ends when the view is destroyed.
        activityViewModel.getStateFlow().onEach { currentState ->
            when (currentState) {
                // Any state other than these three is ignored.
                ExecutionState.ONGOING -> viewModel.scheduleTimer()
                ExecutionState.PAUSE -> {
                    viewModel.stopTimer()
                    activity?.finish()
                }
                ExecutionState.FINISHED -> {
                    viewModel.stopTimer()
                    activity?.finish()
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun accept(timerValue: Int) {
        // For ticks 3, 2, 1, each value is written to the label and startTimer is called. Tick 0
        // never reaches the label, so "1" stays visible while advanceToNextTask runs in a
        // coroutine tied to the view's lifecycle.
        if (timerValue <= 0) {
            // Countdown is over: move on to the next task
            viewLifecycleOwner.lifecycleScope.launch { activityViewModel.advanceToNextTask() }
        } else {
            activityViewModel.startTimer()
            binding.label.text = timerValue.toString()
        }
    }
}
