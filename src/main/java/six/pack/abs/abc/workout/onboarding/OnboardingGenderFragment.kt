/*
 * Shows the gender choice page, where two buttons write a boolean flag into the shared
 * OnboardingViewModel. The page does not change its look when clicked; only an emission from
 * flagFlow calls changeSelection, so the highlighted label always follows the view model state.
 * The labels start unselected before collection begins, and their texts are loaded with the first
 * letter title-cased.
 */
package six.pack.abs.abc.workout.onboarding

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.util2.TextSizeUtils
import app.core.AppContext
import six.pack.abs.abc.workout.onboarding.databinding.FragmentOnboardingGenderBinding

@AndroidEntryPoint
class OnboardingGenderFragment : Fragment() {
    private var _binding: FragmentOnboardingGenderBinding? = null
    private val binding: FragmentOnboardingGenderBinding
        get() = _binding!!

    private val viewModel by activityViewModels<OnboardingViewModel>()

    /**
     * True highlights the male label and false the female one: the chosen label gets white text on
     * a fully opaque background (alpha 255), and the other gets black text on a fully transparent
     * one (alpha 0).
     */
    private fun changeSelection(isMale: Boolean) {
        if (isMale) {
            binding.femaleView.setTextColor(Color.BLACK)
            binding.maleView.setTextColor(Color.WHITE)
            binding.maleView.background.alpha = 255
            binding.femaleView.background.alpha = 0
        } else {
            binding.maleView.setTextColor(Color.BLACK)
            binding.femaleView.setTextColor(Color.WHITE)
            binding.maleView.background.alpha = 0
            binding.femaleView.background.alpha = 255
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingGenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textLabel.text = AppContext.getString(R.string.gender_label)
        TextSizeUtils.setTextSize(
            binding.textLabel,
            resources.getDimensionPixelSize(R.dimen.text_label_size)
        )

        // Neither option looks selected until flagFlow emits a value.
        binding.femaleView.setTextColor(Color.BLACK)
        binding.maleView.setTextColor(Color.BLACK)
        binding.maleView.background.alpha = 0
        binding.femaleView.background.alpha = 0

        // Collected on the view lifecycle scope, so changeSelection is not reached after _binding
        // is cleared in onDestroyView.
        viewModel.flagFlow
            .onEach { isMale ->
                changeSelection(isMale)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Clicks only update the flag; the highlight changes when the flow delivers the new value.
        binding.femaleButton.setOnClickListener { viewModel.setFlag(false) }
        binding.maleButton.setOnClickListener { viewModel.setFlag(true) }
        // Title-cases only a lowercase first letter, for example "male" becomes "Male"; text that
        // already starts with a capital is left as it is.
        binding.maleView.text = AppContext.getString(R.string.male)
            .replaceFirstChar {
                val locale = Locale.ROOT
                if (it.isLowerCase()) {
                    it.titlecase(locale)
                } else {
                    it.toString()
                }
            }
        binding.femaleView.text = AppContext.getString(R.string.female)
            .replaceFirstChar {
                val locale = Locale.getDefault()
                if (it.isLowerCase()) {
                    it.titlecase(locale)
                } else {
                    it.toString()
                }
            }
    }
}
