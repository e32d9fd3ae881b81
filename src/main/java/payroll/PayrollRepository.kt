package payroll

import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import billing.PurchaseFlowResult
import billing.SubscriptionDetails
import billing.SubscriptionProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * STAND-IN for the app's premium state and store. The app's own one reads RevenueCat / Play
 * Billing, which are not built here. This one answers unpaid: no product is bought, the paywall's
 * product has a fixed price, and every purchase flow ends unpaid (Failure). Nothing in the app, no
 * start, setting or build switch, makes it paid: only a test's own call to [setPaidForTests].
 */
class PayrollRepository {

    /**
     * true while the premium subscription is bought; the ad slots hide then. Shared by all
     * instances.
     */
    val subscription: StateFlow<Boolean> get() = paid

    /**
     * The product the paywall sells and its price.
     */
    suspend fun getDetails(): SubscriptionDetails =
        SubscriptionDetails(SubscriptionProduct.MONTHLY, STAND_IN_PRICE)

    /**
     * There is no store to buy from: the flow ends unpaid and the premium state stays as it is.
     */
    suspend fun launchSubscriptionFlow(activity: AppCompatActivity): PurchaseFlowResult =
        PurchaseFlowResult.Failure(IllegalStateException("Billing is not available"))

    companion object {
        private const val STAND_IN_PRICE = "$4.99"

        private val paid = MutableStateFlow(false)

        /**
         * For tests only: sets the premium state the app reads. Tests that set it paid set it back.
         */
        @JvmStatic
        @VisibleForTesting
        fun setPaidForTests(isPaid: Boolean) {
            paid.value = isPaid
        }
    }
}
