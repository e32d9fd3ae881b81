package billing

/**
 * A product the paywall offers with its price as the store formats it ("$4.99").
 */
class SubscriptionDetails(val product: SubscriptionProduct, val price: String)
