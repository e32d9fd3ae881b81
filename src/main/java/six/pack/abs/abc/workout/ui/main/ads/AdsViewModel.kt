/*
 * Reports whether the user is subscribed, read from PayrollRepository.
 */
package six.pack.abs.abc.workout.ui.main.ads

import javax.inject.Inject
import androidx.lifecycle.ViewModel

import payroll.PayrollRepository

class AdsViewModel @Inject constructor(
    private val payrollKtxRepository: PayrollRepository,
) : ViewModel() {
    fun isSubscribed(): Boolean {
        // Throws if the value is null or not a Boolean.
        return payrollKtxRepository.subscription.value as Boolean
    }
}
