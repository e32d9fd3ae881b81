package six.pack.abs.abc.workout.ui.main.ads

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel

import payroll.PayrollRepository

class AdsViewModel @ViewModelInject constructor(
    private val payrollKtxRepository: PayrollRepository,
) : ViewModel() {
    /**
     * This unchecked cast throws if the subscription value is null or not a Boolean.
     */
    fun isSubscribed(): Boolean {
        return payrollKtxRepository.subscription.value as Boolean
    }
}
