/*
 * Shows the animating onboarding page and moves onboarding on by itself once that page has been
 * shown. It collects the step flow of the activity-scoped OnboardingViewModel on the view
 * lifecycle scope, so collection stops when the view is destroyed. Each time the ANIMATING step
 * arrives, it starts an RxJava timer that pushes ANIMATING into the view model's eventSubject on
 * the main thread. One Disposable field holds the running timer and is disposed on each restart
 * and when the view is destroyed.
 */
package six.pack.abs.abc.workout.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.onboarding.OnboardingStep
import six.pack.abs.abc.workout.onboarding.databinding.FragmentOnboardingAnimatingBinding

@AndroidEntryPoint
class OnboardingAnimatingFragment : Fragment() {
    private var _binding: FragmentOnboardingAnimatingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException through the non-null assertion.
     */
    private val binding: FragmentOnboardingAnimatingBinding
        get() = _binding!!

    private val viewModel by activityViewModels<OnboardingViewModel>()

    private var disposable: Disposable? = null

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
        // Cancels a countdown still pending, so no step event is sent after this page's view is
        // gone.
        disposable?.dispose()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewFlow.onEach { step ->
            if (step == OnboardingStep.ANIMATING) {
                // Move on to the next step five seconds after this step is shown.
                disposable?.dispose()
                // Replacing the old timer restarts the countdown instead of stacking timers:
                // ANIMATING arriving at 0s and again at 2s gives one event at 7s.
                disposable = Observable.timer(5L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.eventSubject.onNext(OnboardingStep.ANIMATING) }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
