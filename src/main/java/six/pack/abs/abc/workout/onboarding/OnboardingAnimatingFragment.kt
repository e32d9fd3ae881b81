package six.pack.abs.abc.workout.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import l9.l_2
import k9.b
import m9.d_2
import six.pack.abs.abc.workout.onboarding.databinding.FragmentOnboardingAnimatingBinding

@AndroidEntryPoint
class OnboardingAnimatingFragment : Hilt_OnboardingAnimatingFragment() {
    private var _binding: FragmentOnboardingAnimatingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: FragmentOnboardingAnimatingBinding
        get() = _binding!!

    private val viewModel by activityViewModels<OnboardingViewModel>()

    /**
     * Kept so a repeated ANIMATING emission and onDestroyView can dispose the earlier one instead
     * of leaving two running.
     */
    private var disposable: d_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingAnimatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before the binding is cleared so the pending five-second callback cannot fire
        // once this view is gone.
        disposable?.dispose()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view lifecycle scope, so it stops with the view.
        viewModel.showingState.onEach { step ->
            if (step == OnboardingStep.ANIMATING) {
                // Move on to the next step five seconds after this step is shown.
                disposable?.dispose()
                disposable = l_2.E(5L, TimeUnit.SECONDS)
                    .t(b.c())
                    .w { viewModel.goNextSubject.c(OnboardingStep.ANIMATING) }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
