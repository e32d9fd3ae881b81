package ads

import androidx.appcompat.app.AppCompatActivity

/**
 * STAND-IN for a full-screen ad of the unit adUnitId. No ad network is built here: loading fetches
 * nothing and leaves no ad to show, so the listener is never called.
 */
class InterstitialAd(private val activity: AppCompatActivity, private val adUnitId: String) {

    private var listener: InterstitialListener? = null

    fun setAdListener(listener: InterstitialListener) {
        this.listener = listener
    }

    fun load() {
    }

    fun reload() {
        load()
    }

    /**
     * Drops the listener; the ad is not used after this.
     */
    fun destroy() {
        listener = null
    }
}
