/*
 * Shows a bottom sheet where the user picks a body weight from two number pickers, a whole part
 * and one decimal digit, in the profile's unit system. The sheet then saves that weight for the
 * date passed to newInstance. In metric the primary picker is offset by 20, so indexes 0 to 150
 * display 20 to 170 kg. In imperial it holds raw pounds. Pressing Select rebuilds the weight from
 * the pickers, then either syncs it (when the date is today) or records it against that date, and
 * closes the sheet.
 */
package six.pack.abs.abc.workout.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.UserProfile
import app.core.AppContext
import app.core.UnitSystem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.databinding.SheetWeightPickerBinding
import garverix.ThemeColors
import app.fit.UnitConverter
import java.util.Calendar

@AndroidEntryPoint
class WeightPickerSheet : BottomSheetDialogFragment() {
    private var _binding: SheetWeightPickerBinding? = null
    private val binding: SheetWeightPickerBinding
        get() = _binding!!

    /**
     * Scoped to this sheet alone, so each opening of the sheet gets its own view model.
     */
    private val viewModel: WeightPickerViewModel by viewModels(
        ownerProducer = { this }
    )
    /**
     * Defaults to the moment the sheet is created, and onCreate overwrites it only when a date
     * argument was supplied.
     */
    private val dateInsertion: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null && requireArguments().containsKey(ARG_INSERTION_DATE)) {
            val defaultValue = Calendar.getInstance().timeInMillis
            dateInsertion.timeInMillis = requireArguments().getLong(ARG_INSERTION_DATE, defaultValue)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = SheetWeightPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.selectWeight.text = AppContext.getString(R.string.select_your_weight)
        binding.buttonSelectedWeight.text = AppContext.getString(R.string.button_select)

        // In metric, the shown text is the index plus 20, so index 50 displays "70". In imperial,
        // the index is displayed as is.
        binding.pickerPrimary.setFormatter {
            if (UserProfile.getInstance().weightMetrics == UnitSystem.IMPERIAL) {
                it.toString()
            } else {
                (20 + it).toString()
            }
        }

        // The second picker holds tenths, 0 to 9.
        binding.pickerFloat.maxValue = 9
        binding.pickerPrimary.maxValue = if (UserProfile.getInstance().weightMetrics == UnitSystem.IMPERIAL) {
            // Same upper bound as the metric range, 170 kg, expressed in pounds.
            UnitConverter.INSTANCE.kgToLbs(170f).toInt()
        } else {
            // 150 plus the offset of 20 gives a top value of 170 kg.
            150
        }
        binding.pickerPrimary.setDividerColor(ThemeColors.INSTANCE.getPrimary())
        binding.pickerFloat.setDividerColor(ThemeColors.INSTANCE.getPrimary())
        var weight = UserProfile.getInstance().weight
        // A stored weight of 0 is treated as unset and replaced by 70 kg, converted to pounds if
        // needed.
        if (weight == 0f) {
            weight = if (UserProfile.getInstance().weightMetrics != UnitSystem.IMPERIAL) {
                70f // default 70 kg
            } else {
                UnitConverter.INSTANCE.kgToLbs(70f) // default 70 kg to imperial
            }
        }
        if (UserProfile.getInstance().weightMetrics != UnitSystem.IMPERIAL) {
            // A metric weight of 72.5 sets primary to 52 and tenths to 725 % 10 = 5. Weights of 20
            // kg or less leave both pickers at their current values.
            if (weight > 20) {
                binding.pickerPrimary.value = (weight - 20).toInt()
                binding.pickerFloat.value = (weight * 10).toInt() % 10
            }
        } else {
            // Imperial weights map directly, so 154.0 sets primary to 154 and tenths to 0.
            binding.pickerPrimary.value = (weight.toInt())
            binding.pickerFloat.value = (weight * 10).toInt() % 10
        }
        binding.buttonSelectedWeight.setOnClickListener {
            // This reverses the mapping above: metric primary 52 with tenths 5 gives 52 + 20 + 0.5
            // = 72.5.
            val weight = if (UserProfile.getInstance().weightMetrics == UnitSystem.IMPERIAL) {
                binding.pickerPrimary.value.toFloat()
            } else {
                binding.pickerPrimary.value + 20f
            } + binding.pickerFloat.value / 10f

            val currentWeight = weight

            viewLifecycleOwner.lifecycleScope.launch {
                // Copies the chosen date and compares year, month and day with now, so only an
                // entry for today's calendar date goes to syncWeight.
                val dateWeightInsertion = Calendar.getInstance()
                dateWeightInsertion.time = dateInsertion.time
                val currentDate = Calendar.getInstance()

                if (currentDate.get(Calendar.YEAR) == dateWeightInsertion.get(Calendar.YEAR)
                    && currentDate.get(Calendar.MONTH) == dateWeightInsertion.get(Calendar.MONTH)
                    && currentDate.get(Calendar.DATE) == dateWeightInsertion.get(Calendar.DATE)
                ) {
                    viewModel.syncWeight(currentWeight)
                } else {
                    viewModel.recordWeight(currentWeight, dateInsertion.time)
                }
                // Closes the sheet after either save call returns, inside the same coroutine.
                dismiss()
            }
        }

        // Asks both pickers to lay out and redraw after their ranges, formatter and values were
        // changed above.
        binding.pickerPrimary.requestLayout()
        binding.pickerFloat.requestLayout()

        binding.pickerPrimary.invalidate()
    }

    companion object {
        private const val ARG_INSERTION_DATE = ":arg:insertion:date"
        /**
         * Stores the calendar's time in milliseconds in the arguments, which onCreate reads back
         * into dateInsertion.
         */
        fun newInstance(calendar: Calendar): WeightPickerSheet {
            return WeightPickerSheet().apply {
                val bundle = Bundle()
                bundle.putLong(ARG_INSERTION_DATE, calendar.timeInMillis)
                arguments = bundle
            }
        }
    }
}
