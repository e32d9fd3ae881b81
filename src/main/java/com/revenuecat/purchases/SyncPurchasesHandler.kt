/*
 * Posts each purchase history record to the backend as receipt data for the current app user,
 * attaching that user's unsynced subscriber attributes. The success path goes through
 * purchasesCompletion, which is given this handler and the full list. On the error callback, a
 * purchase the backend says should be consumed still gets its attributes marked synced and its
 * token recorded as posted. The failure is then logged.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.ProductInfo
import com.revenuecat.purchases.common.PurchaseHistoryRecordWrapper
import com.revenuecat.purchases.common.log
import com.revenuecat.purchases.subscriberattributes.getAttributeErrors
import com.revenuecat.purchases.subscriberattributes.toBackendMap

internal class SyncPurchasesHandler(
    private val purchases: Purchases
) : (List<PurchaseHistoryRecordWrapper>) -> Unit {
    override fun invoke(allPurchases: List<PurchaseHistoryRecordWrapper>) {
        // An empty list makes no backend calls and logs nothing.
        if (allPurchases.isNotEmpty()) {
            // The user ID is read once, so every record in this batch posts under the same user
            // even if the current ID changes while calls are in flight.
            val appUserID = purchases.identityManager.currentAppUserID
            allPurchases.forEach { purchaseHistoryRecordWrapper ->
                val unsyncedAttributes = purchases.subscriberAttributesManager
                    .getUnsyncedSubscriberAttributes(appUserID)
                val skuDetails = ProductInfo(purchaseHistoryRecordWrapper.sku)
                // The flag argument is true when finishTransactions is off. The product info is
                // built from the sku alone.
                purchases.backend.postReceiptData(
                    purchaseHistoryRecordWrapper.purchaseToken,
                    appUserID,
                    purchases.allowSharingPlayStoreAccount,
                    !purchases.finishTransactions,
                    unsyncedAttributes.toBackendMap(),
                    skuDetails,
                    purchasesCompletion(
                        unsyncedAttributes,
                        purchaseHistoryRecordWrapper,
                        appUserID,
                        this,
                        allPurchases
                    ),
                    { error, shouldConsumePurchase, subscriberAttributeErrors ->
                        if (shouldConsumePurchase) {
                            // Runs only when the backend signals the purchase should be consumed.
                            // The attribute errors from the response are passed along with the
                            // attributes that were sent.
                            purchases.subscriberAttributesManager.markAsSynced(
                                appUserID,
                                unsyncedAttributes,
                                subscriberAttributeErrors.getAttributeErrors()
                            )
                            purchases.deviceCache.addSuccessfullyPostedToken(
                                purchaseHistoryRecordWrapper.purchaseToken
                            )
                        }

                        // Logged on every error callback, whether or not the consume branch ran.
                        log(
                            LogIntent.RC_ERROR,
                            String.format(
                                "Error syncing purchases %s. Error: %s",
                                purchaseHistoryRecordWrapper,
                                error
                            )
                        )
                    }
                )
            }
        }
    }
}
