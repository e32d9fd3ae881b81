package ads

/**
 * Callbacks of an [InterstitialAd]; override those you need.
 */
abstract class InterstitialListener {
    /**
     * The ad was shown and closed.
     */
    open fun onAdClosed() {}
}
