/*
 * Logs a sync-purchases failure at RC_ERROR intent, formatting the given PurchasesError into the
 * message.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log

internal object SyncPurchasesErrorLogger : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        log(LogIntent.RC_ERROR, String.format("Error syncing purchases %s", error))
    }
}
