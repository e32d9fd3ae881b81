/*
 * Asks a two-option gender question and keeps the highlight in step with the shared view model.
 * Clicks on the two panels write a boolean flag through setFlag, and the labels are only
 * recoloured when flagFlow emits, so the view model alone decides which option looks selected. The
 * binding exists only between onCreateView and onDestroyView.
 */
package app.onboarding

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.core.AppContext
import app.ui.binding.ConstraintPanelBinding
import app.util2.TextSizeUtils
import six.pack.abs.abc.workout.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import six.pack.abs.abc.workout.onboarding.OnboardingViewModel
import java.util.Locale

class GenderFragment : HiltFragmentBaseB() {

    /**
     * activityViewModels shares this instance with the host activity and the other onboarding
     * fragments, so the choice outlives this fragment's view.
     */
    private val viewModel: OnboardingViewModel by activityViewModels()
    private var viewBinding: ConstraintPanelBinding? = null

    private val binding get() = viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Throws if no container is given; attachToRoot false leaves attaching the view to the
        // fragment manager.
        viewBinding = ConstraintPanelBinding.inflate(inflater, container!!, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleQuestion = binding.valueText
        titleQuestion.setText(AppContext.getString(R.string.onboarding_gender_title))
        TextSizeUtils.setTextSize(binding.valueText, resources.getDimensionPixelSize(R.dimen.onboarding_label_text_size))

        // Neutral look, with both labels black on transparent, until flagFlow first emits.
        binding.titleText.setTextColor(Color.BLACK)
        binding.subtitleText.setTextColor(Color.BLACK)
        binding.subtitleText.background.alpha = 0
        binding.titleText.background.alpha = 0

        // Collected in the view lifecycle scope, so collection stops before onDestroyView clears
        // the binding.
        viewModel.flagFlow.onEach { highlightOption(flag = it) }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.firstPanel.setOnClickListener { onLeftOptionClicked(it) }
        binding.secondPanel.setOnClickListener { onRightOptionClicked(it) }

        // subtitleText holds the second option, the one highlighted when the flag is true. The
        // first character is titlecased, so "abc" becomes "Abc".
        binding.subtitleText.text = AppContext.getString(R.string.gender_option_second).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
        }
        binding.titleText.text = AppContext.getString(R.string.gender_option_first).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }

    }

    private fun onLeftOptionClicked(it: View) {
        viewModel.setFlag(flag = false)
    }

    private fun onRightOptionClicked(it: View) {
        viewModel.setFlag(flag = true)
    }

    /**
     * When true, subtitleText becomes white on its opaque background and titleText black on
     * transparent; false swaps the two.
     */
    private fun highlightOption(flag: Boolean) {
        if (flag) {
            binding.titleText.setTextColor(Color.BLACK)
            binding.subtitleText.setTextColor(Color.WHITE)
            binding.subtitleText.background.alpha = 255
            binding.titleText.background.alpha = 0
        } else {
            binding.subtitleText.setTextColor(Color.BLACK)
            binding.titleText.setTextColor(Color.WHITE)
            binding.subtitleText.background.alpha = 0
            binding.titleText.background.alpha = 255
        }
    }

}
