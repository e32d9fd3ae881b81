package billing

/**
 * How a subscription purchase flow ended: Success once the product is bought, Failure with the
 * cause when it was not.
 */
sealed class PurchaseFlowResult {
    object Success : PurchaseFlowResult()

    class Failure(val error: Throwable) : PurchaseFlowResult()
}
