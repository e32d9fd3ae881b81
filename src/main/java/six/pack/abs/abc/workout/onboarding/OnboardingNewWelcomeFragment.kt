/*
 * Shows the welcome page, which only inflates its layout through view binding and releases that
 * binding when the view is destroyed. onViewCreated adds nothing beyond the base call.
 */
package six.pack.abs.abc.workout.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import six.pack.abs.abc.workout.onboarding.databinding.FragmentOnboardingNewWelcomeBinding

@AndroidEntryPoint
class OnboardingNewWelcomeFragment : Fragment() {
    private var _binding: FragmentOnboardingNewWelcomeBinding? = null
    /**
     * The non-null assertion throws if this is used before onCreateView or after onDestroyView.
     */
    private val binding: FragmentOnboardingNewWelcomeBinding
        get() = _binding!!

    private val viewModel by activityViewModels<OnboardingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingNewWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared to stop holding destroyed
        // views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
