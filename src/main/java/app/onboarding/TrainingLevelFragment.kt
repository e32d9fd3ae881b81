/*
 * Shows three training-level buttons and mirrors the level index held in the shared
 * OnboardingViewModel. Each button's text is built once from a localized description and title.
 * Clicks write index 0, 1 or 2 through setIndex. The highlight is redrawn only when indexFlow
 * emits. Index 0 always maps to thirdButton, 1 to secondButton and 2 to firstButton, both in the
 * click handlers and in highlightLevel, so a change to one mapping must be made in both places.
 */
package app.onboarding

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.core.AppContext
import app.ui.binding.ButtonPanelBinding
import app.util2.TextSizeUtils
import six.pack.abs.abc.workout.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import six.pack.abs.abc.workout.onboarding.OnboardingViewModel
import java.util.Locale

class TrainingLevelFragment : HiltFragmentBaseD() {

    private val viewModel: OnboardingViewModel by activityViewModels()
    private var viewBinding: ButtonPanelBinding? = null

    /**
     * Throws if read outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Throws if no container is given; the view is not attached here.
        viewBinding = ButtonPanelBinding.inflate(inflater, container!!, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.label.setText(AppContext.getString(R.string.onboarding_level_title))
        TextSizeUtils.setTextSize(binding.label, resources.getDimensionPixelSize(R.dimen.onboarding_label_text_size))

        // The description goes first and the title second, so the title becomes the smaller line.
        // Novice (0) lands on thirdButton and advanced (2) on firstButton.
        setButtonText(binding.thirdButton, getLevelDescription(0), getLevelTitle(0))
        setButtonText(binding.secondButton, getLevelDescription(1), getLevelTitle(1))
        setButtonText(binding.firstButton, getLevelDescription(2), getLevelTitle(2))

        // Collected in the view lifecycle scope, so emissions stop before the binding is cleared.
        viewModel.indexFlow.onEach {
            highlightLevel(index = it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.thirdButton.setOnClickListener { onNoviceClicked(it) }
        binding.secondButton.setOnClickListener { onMiddleClicked(it) }
        binding.firstButton.setOnClickListener { onAdvancedClicked(it) }

    }

    /**
     * Any index other than 1 or 2, negatives included, falls back to the novice title.
     * getLevelDescription uses the same fallback.
     */
    private fun getLevelTitle(index: Int): String {
        return when (index) {
            1 -> AppContext.getString(R.string.level_middle_title)
            2 -> AppContext.getString(R.string.level_advanced_title)
            else -> AppContext.getString(R.string.level_novice_title)
        }
    }

    private fun getLevelDescription(index: Int): String {
        return when (index) {
            1 -> AppContext.getString(R.string.level_middle_description)
            2 -> AppContext.getString(R.string.level_advanced_description)
            else -> AppContext.getString(R.string.level_novice_description)
        }
    }

    private fun onNoviceClicked(it: View) {
        viewModel.setIndex(index = 0)
    }

    private fun onMiddleClicked(it: View) {
        viewModel.setIndex(index = 1)
    }

    private fun onAdvancedClicked(it: View) {
        viewModel.setIndex(index = 2)
    }

    /**
     * Titlecases the first character of each string, joins them with a newline and shrinks the
     * part after the newline to 70% size. For example, "abc" and "de" give "Abc\nDe" with the span
     * over indices 4 to 6, covering "De". The span start counts from the original text's length
     * plus one for the newline.
     */
    private fun setButtonText(button: MaterialButton, text: String, secondary: String) {
        val parsedText = text.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        val parsedSecondary = secondary.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }

        val builder = parsedText + "\n" + parsedSecondary
        val spannableString = SpannableString(builder)
        spannableString.setSpan(RelativeSizeSpan(0.7f), text.length + 1, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        button.text = spannableString
    }

    /**
     * buttons[index] throws for any index outside 0..2, unlike the fallback in getLevelTitle. The
     * selected button gets its own background and icon colours. Every other button gets the
     * unselected colour for both.
     */
    private fun highlightLevel(index: Int) {
        val buttons = arrayListOf(binding.thirdButton, binding.secondButton, binding.firstButton)
        // Resolved once and reused for both the background and the icon tint of each unselected
        // button.
        val iconColor = ContextCompat.getColor(requireContext(), R.color.level_button_unselected)
        val selectedButton = buttons[index]
        val deselectedButtons = buttons.filter { it != selectedButton }

        selectedButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.level_button_selected))
        selectedButton.iconTint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.level_icon_selected))

        deselectedButtons.forEach {
            it.iconTint = ColorStateList.valueOf(iconColor)
            it.setBackgroundColor(iconColor)
        }
    }

}
