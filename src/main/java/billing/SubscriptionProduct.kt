package billing

import six.pack.abs.abc.workout.R

/**
 * The subscription the paywall sells, by its store product id; priceFormatId is the string that
 * shows its price ("Then %s per month").
 */
enum class SubscriptionProduct(val productId: String, private val priceFormat: Int) {
    MONTHLY("premium_monthly", R.string.format_then_price_monthly);

    fun priceFormatId(): Int = priceFormat
}
