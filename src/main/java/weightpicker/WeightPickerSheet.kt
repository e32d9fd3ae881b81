package weightpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import six.pack.abs.abc.workout.databinding.SheetWeightPickerBinding as WeightPickerBinding
import app.core.AppContext
import app.core.UnitSystem
import app.core.UserProfile
import app.core2.NotificationCenter
import app.fit.UnitConverter
import garverix.ThemeColors
import java.util.Calendar
import kotlinx.coroutines.launch
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.sheets.WeightPickerViewModel

/**
 * WeightPickerSheet - Bottom sheet for quick weight entry.
 *
 * Uses NumberPicker widget for selecting whole number and decimal parts.
 * - Metric: Starts from 20kg
 * - Imperial: Starts from 0lbs
 *
 * Calls WeightPickerViewModel.syncWeight() for today's date, or
 * WeightPickerViewModel.recordWeight() for another date, when user confirms.
 */
class WeightPickerSheet : BaseSheet() {

    private val viewModel: WeightPickerViewModel by viewModels()
    private val calendar = Calendar.getInstance()

    private var binding: WeightPickerBinding? = null
    /**
     * Throws outside the onCreateView–onDestroyView window.
     */
    private val requireBinding: WeightPickerBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WeightPickerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not retained.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.selectWeight.text = AppContext.getString(R.string.sheet_select_weight)
        requireBinding.buttonSelectedWeight.text = AppContext.getString(R.string.button_done)

        requireBinding.pickerPrimary.setFormatter { value -> formatWeight(value) }
        requireBinding.pickerFloat.maxValue = 9
        // With the offset this spans 20–170 kg in metric, and in imperial from 0 lbs up to 170 kg in lbs.
        requireBinding.pickerPrimary.maxValue = if (UserProfile.getInstance().weightMetrics == UnitSystem.IMPERIAL) {
            UnitConverter.INSTANCE.kgToLbs(170f).toInt()
        } else {
            150
        }

        requireBinding.pickerPrimary.setDividerColor(ThemeColors.primary)
        requireBinding.pickerFloat.setDividerColor(ThemeColors.primary)

        // Get current weight from UserProfile as default, or use defaults
        var currentWeight = UserProfile.getInstance().weight

        // Set default based on units and current user weight
        if (currentWeight == 0f) {
            // No weight set in profile, use defaults
            if (UserProfile.getInstance().weightMetrics == UnitSystem.IMPERIAL) {
                // Default in lbs: ~154 lbs (70 kg)
                currentWeight = UnitConverter.INSTANCE.kgToLbs(70f)
            } else {
                // Default in kg: 70 kg
                currentWeight = 70f
            }
        }

        // Set picker values based on current unit system
        if (UserProfile.getInstance().weightMetrics == UnitSystem.IMPERIAL) {
            // Whole picker starts from 0
            requireBinding.pickerPrimary.value = currentWeight.toInt()
            // Keeps only the tenths digit. For example, 154.3 becomes 1543 % 10 = 3.
            requireBinding.pickerFloat.value = (currentWeight * 10f).toInt() % 10
        } else {
            // Whole picker starts from 20, weight is already in kg
            if (currentWeight > 20f) {
                // Index is kg minus 20. For example, 72.5 kg gives index 52 and decimal 5.
                requireBinding.pickerPrimary.value = (currentWeight - 20f).toInt()
                requireBinding.pickerFloat.value = (currentWeight * 10f).toInt() % 10
            }
        }

        requireBinding.buttonSelectedWeight.setOnClickListener {
            onDoneClick(it)
        }

        // Force layout after values set
        requireBinding.pickerPrimary.requestLayout()
        requireBinding.pickerFloat.requestLayout()
        requireBinding.pickerPrimary.invalidate()
    }

    /**
     * Picker index to shown value: metric adds the 20 kg offset, imperial shows the index as is.
     * onViewCreated and onDoneClick must use the same offset.
     */
    private fun formatWeight(value: Int): String {
        return if (UserProfile.getInstance().weightMetrics == UnitSystem.IMPERIAL) {
            value.toString()
        } else {
            (value + 20).toString()
        }
    }

    private fun onDoneClick(view: View) {
        val weight: Float = if (UserProfile.getInstance().weightMetrics == UnitSystem.IMPERIAL) {
            requireBinding.pickerPrimary.value.toFloat()
        } else {
            requireBinding.pickerPrimary.value.toFloat() + 20f
        }

        // The decimal picker holds tenths (0–9). For example, metric index 52 with decimal 5 gives
        // 72 + 0.5 = 72.5 kg.
        val decimalValue = requireBinding.pickerFloat.value / 10f
        val finalWeight = weight + decimalValue

        // calendar holds the date passed to newInstance, or the sheet's creation time if none was
        // given.
        val confirmedDate = calendar.time

        viewLifecycleOwner.lifecycleScope.launch {
            // Check if the selected date is today
            val d1 = Calendar.getInstance().apply { time = confirmedDate }
            val d2 = Calendar.getInstance()
            // Compares calendar days in the default time zone, ignoring time of day.
            val isToday = d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR) &&
                          d1.get(Calendar.MONTH) == d2.get(Calendar.MONTH) &&
                          d1.get(Calendar.DAY_OF_MONTH) == d2.get(Calendar.DAY_OF_MONTH)
            if (isToday) {
                viewModel.syncWeight(finalWeight)
            } else {
                viewModel.recordWeight(finalWeight, confirmedDate)
            }
            // MainActivity hands the weight to Google Fit; ProfileActivity refreshes its rows.
            NotificationCenter.getInstance().postNotification(NotificationCenter.EVENT_WEIGHT_ADDED, finalWeight)
            NotificationCenter.getInstance().postNotification(NotificationCenter.EVENT_1)
            // Dismisses only after the save call has been made. The scope is tied to the view, so
            // it is cancelled if the view goes away first.
            dismiss()
        }
    }

    companion object {
        fun newInstance(calendar: Calendar): WeightPickerSheet {
            val sheet = WeightPickerSheet()
            val args = Bundle()
            // This key must match the one read in onCreate.
            args.putLong(":arg:insertion:date", calendar.timeInMillis)
            sheet.arguments = args
            return sheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(":arg:insertion:date")) {
                calendar.timeInMillis = it.getLong(
                    ":arg:insertion:date",
                    Calendar.getInstance().timeInMillis
                )
            }
        }
    }
}
