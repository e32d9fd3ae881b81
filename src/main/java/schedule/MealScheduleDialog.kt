package schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.meal.content.details.SnackDetailsFragment

/**
 * A meal of the plan's week opened from its row: a bottom sheet holding the meal's details
 * (SnackDetailsFragment) for one schedule entry.
 */
class MealScheduleDialog : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_meal_schedule, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore the child fragment manager brings the details back by itself.
        if (savedInstanceState == null) {
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    SnackDetailsFragment.newInstance(requireArguments().getInt(ARG_SCHEDULE_ID))
                )
                .commit()
        }
    }

    companion object {
        private const val ARG_SCHEDULE_ID = ":arg:schedule:id"

        fun newInstance(scheduleId: Int): MealScheduleDialog = MealScheduleDialog().apply {
            arguments = Bundle().apply { putInt(ARG_SCHEDULE_ID, scheduleId) }
        }
    }
}
