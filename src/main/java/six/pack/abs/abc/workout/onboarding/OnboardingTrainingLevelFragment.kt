/*
 * Shows the onboarding step where the user picks one of three training levels, each level's button
 * showing its name with a smaller description beneath it. The selected index lives in the
 * activity-scoped OnboardingViewModel. A button click only calls setIndex, and the collected
 * indexFlow then repaints every button through changeSelection, so the screen always follows the
 * view model's value rather than the click itself. Button positions 0, 1 and 2 must match the
 * indexes used in the setup calls, the click listeners and the list order in changeSelection.
 */
package six.pack.abs.abc.workout.onboarding

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.util2.TextSizeUtils
import com.google.android.material.button.MaterialButton
import app.core.AppContext
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Locale
import six.pack.abs.abc.workout.onboarding.databinding.FragmentOnboardingTrainingLevelBinding

@AndroidEntryPoint
class OnboardingTrainingLevelFragment : Fragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView, and binding throws if it is read
     * outside that window.
     */
    private var _binding: FragmentOnboardingTrainingLevelBinding? = null
    private val binding: FragmentOnboardingTrainingLevelBinding
        get() = _binding!!
    /**
     * Scoped to the activity, so the chosen index is the same instance other fragments of that
     * activity see, and it survives this fragment's view being recreated.
     */
    private val viewModel: OnboardingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingTrainingLevelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, because the fragment itself can outlive
        // its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textLabel.text = AppContext.getString(R.string.training_level_title)
        TextSizeUtils.setTextSize(binding.textLabel, resources.getDimensionPixelSize(R.dimen.text_label_dimension))

        binding.buttonNovice.setupButton(
            getPlanName(0),
            getPlanDescription(0)
        )
        binding.buttonMiddle.setupButton(
            getPlanName(1),
            getPlanDescription(1)
        )
        binding.buttonAdvanced.setupButton(
            getPlanName(2),
            getPlanDescription(2)
        )

        // Collected in the view lifecycle scope, so collection stops in onDestroyView and
        // changeSelection never runs against a null binding.
        viewModel.indexFlow.onEach {
            changeSelection(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.buttonNovice.setOnClickListener {
            viewModel.setIndex(0)
        }
        binding.buttonMiddle.setOnClickListener {
            viewModel.setIndex(1)
        }
        binding.buttonAdvanced.setOnClickListener {
            viewModel.setIndex(2)
        }
    }

    /**
     * Capitalizes the first letter of the title and of the description, puts them on two lines,
     * and shrinks only the second line to 70% size. For example, the title "novice" has length 6,
     * so the span starts at index 7, the first character after the newline.
     */
    private fun MaterialButton.setupButton(title: String, description: String) {
        val cappedTitle = title.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
        val cappedDesc = description.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }

        val fullText = "$cappedTitle\n$cappedDesc"
        val spannable = SpannableString(fullText)
        spannable.setSpan(
            RelativeSizeSpan(0.7f),
            title.length
                + 1,
            spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannable
    }

    /**
     * Any position outside 0 to 2 falls back to the novice description, so this never fails on a
     * bad index.
     */
    private fun getPlanDescription(planpos: Int): String {
        return when (planpos) {
            0 -> AppContext.getString(R.string.level_novice_description)
            1 -> AppContext.getString(R.string.level_middle_description)
            2 -> AppContext.getString(R.string.level_advanced_description)
            else -> AppContext.getString(R.string.level_novice_description)
        }
    }

    /**
     * Any index outside 0 to 2 falls back to the novice name, which matches getPlanDescription.
     */
    private fun getPlanName(levelIndex: Int): String {
        return when (levelIndex) {
            0 -> AppContext.getString(R.string.level_novice)
            1 -> AppContext.getString(R.string.level_middle)
            2 -> AppContext.getString(R.string.level_advanced)
            else -> AppContext.getString(R.string.level_novice)
        }
    }

    /**
     * Expects selection to be 0, 1 or 2, because allButtons[selection] throws for any other value.
     * With selection 1, the middle button gets the selected background and icon tint, while novice
     * and advanced get the unselected color for both background and icon.
     */
    private fun changeSelection(selection: Int) {
        val allButtons = listOf(
            binding.buttonNovice,
            binding.buttonMiddle,
            binding.buttonAdvanced
        )

        val activatedBg = ContextCompat.getColor(requireContext(), R.color.level_selected_background)
        val deactivatedBg = ContextCompat.getColor(requireContext(), R.color.level_unselected)

        val selectedButton = allButtons[selection]
        // Compares references, so this leaves exactly the two buttons that were not chosen.
        val deselectedButtons = allButtons.filter { it != selectedButton }

        selectedButton.setBackgroundColor(activatedBg)
        selectedButton.iconTint =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.level_selected_icon))

        deselectedButtons.forEach {
            it.iconTint = ColorStateList.valueOf(deactivatedBg)
            it.setBackgroundColor(deactivatedBg)
        }
    }
}
