/*
 * Shows the loading screen and reports the ANIMATING step back to the view model five seconds
 * after viewFlow reaches that step. The countdown is an RxJava Disposable started from the flow
 * collector and disposed in onDestroyView.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.LottieItemBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import six.pack.abs.abc.workout.onboarding.OnboardingViewModel
import java.util.concurrent.TimeUnit

class LoadingFragment : HiltFragmentBaseA() {

    private val viewModel: OnboardingViewModel by activityViewModels()
    private var viewBinding: LottieItemBinding? = null
    /**
     * Kept so a later ANIMATING emission can cancel the running countdown, and so onDestroyView
     * can cancel it.
     */
    private var animationTimer: Disposable? = null

    private val binding get() = viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = LottieItemBinding.inflate(inflater, container!!, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before the binding is cleared, so a pending tick cannot reach the view model
        // after the view is gone.
        animationTimer?.dispose()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Other steps are ignored. Two ANIMATING emissions 3 s apart produce one report, 5 s after
        // the second.
        viewModel.viewFlow.onEach {
            if (it == OnboardingStep.ANIMATING) {
                // Restart the 5 second delay after which the step is reported to the view model
                animationTimer?.dispose()
                animationTimer = Observable.timer(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // observeOn delivers this emission on the main thread.
                        viewModel.eventSubject.onNext(OnboardingStep.ANIMATING)
                    }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
