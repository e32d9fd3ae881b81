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
import com.elrono.show.repository.util.DimensionUtils
import ea.a
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import od.b
import re.StringResolver
import six.pack.abs.abc.workout.executing.Phase
import six.pack.abs.abc.workout.executing.R
import six.pack.abs.abc.workout.executing.TaskExecutionViewModel
import six.pack.abs.abc.workout.executing.databinding.FragmentStarterWorkoutBinding

class StarterWorkoutFragment : Fragment() {

    companion object {
        fun newInstance(): StarterWorkoutFragment =
            StarterWorkoutFragment()
    }

    private var _binding: FragmentStarterWorkoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: StarterViewModel by viewModels()
    private val activityViewModel: TaskExecutionViewModel by activityViewModels()

    private val disposable = m9.b()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStarterWorkoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposable.d()
        viewModel.stopTimer()
        // Cleared after the timer is stopped, so a late tick never reaches a null binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        // The timer is stopped here as well, so no ticks arrive while the fragment is not visible.
        viewModel.stopTimer()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.timeLabel.text = StringResolver.getString(R.string.starter_time_label)

        disposable.a(viewModel.timerSubject
            .t(k9.b.c())
            .A(k9.b.c())
            .x({ countDownValue ->
                if (countDownValue > 0) {
                    // Reset the label before each tick; otherwise it would stay faded and shifted
                    // after the first animation.
                    binding.tickLabel.alpha = 1F
                    binding.tickLabel.translationY = 0F

                    // Slide the tick label up while fading it out over one second
                    AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofFloat(
                                binding.tickLabel,
                                "translationY",
                                -DimensionUtils.dpToPx(64F)
                            ),
                            ObjectAnimator.ofFloat(
                                binding.tickLabel,
                                "alpha",
                                0F
                            )
                        )
                        interpolator = DecelerateInterpolator()
                        duration = TimeUnit.SECONDS.toMillis(1)
                        start()
                    }
                }

                // Called for every emitted value, including the final non-positive one that is not
                // animated.
                accept(countDownValue)
            }, {

            }))

        // Collected in the view lifecycle scope, so collection ends when the view is destroyed.
        activityViewModel.currentState.onEach { currentState ->
            when (currentState) {
                Phase.ONGOING -> viewModel.scheduleTimer()
                // Pausing during the starter countdown closes the activity just as finishing does.
                Phase.PAUSE -> {
                    viewModel.stopTimer()
                    activity?.finish()
                }
                Phase.FINISHED -> {
                    viewModel.stopTimer()
                    activity?.finish()
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun accept(timerValue: Int) {
        // Zero or a negative value ends the countdown, so no tick text or ding is produced for it.
        if (timerValue <= 0) {
            // Countdown is over: move on to the next task
            viewLifecycleOwner.lifecycleScope.b { activityViewModel.goNext() }
        } else {
            activityViewModel.shouldDing()
            binding.tickLabel.text = timerValue.toString()
        }
    }
}
