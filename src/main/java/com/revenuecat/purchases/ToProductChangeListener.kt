/*
 * Adapts a MakePurchaseListener to the ProductChangeListener interface so product-change results
 * reach purchase callbacks. A null purchase means the change was deferred, so it becomes a
 * PaymentPendingError with userCancelled false. Errors pass through unchanged.
 */
package com.revenuecat.purchases

import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.interfaces.MakePurchaseListener
import com.revenuecat.purchases.interfaces.ProductChangeListener

class ToProductChangeListener(
    private val listener: MakePurchaseListener
) : ProductChangeListener {
    override fun onCompleted(purchase: Purchase?, purchaserInfo: PurchaserInfo) {
        if (purchase == null) {
            val paymentPendingError = PurchasesError(
                PurchasesErrorCode.PaymentPendingError,
                "The product change has been deferred."
            )
            listener.onError(paymentPendingError, false)
        } else {
            listener.onCompleted(purchase, purchaserInfo)
        }
    }

    override fun onError(error: PurchasesError, userCancelled: Boolean) {
        listener.onError(error, userCancelled)
    }
}
