/*
 * Keeps a fixed list of providers and hands all of them to one CompositeTracker, which serves
 * initialize() and getTracker(). It also looks providers up by identifier so that a new token
 * reaches the AppsFlyer provider.
 */
package analytics

import android.app.Application
import android.content.Context

class AnalyticsManager2(
    private val context: Context,
    private val debugLog: Boolean,
    vararg _clients: AbstractProvider
) : AnalyticsManager {

    private val trackers = ArrayList<AbstractProvider>().apply {
        this += _clients
    }
    private val controller = CompositeTracker(
        context,
        debugLog,
        *trackers.toTypedArray()
    )

    override fun initialize(app: Application) {
        controller.initialize(app)
    }

    override fun getTracker() = controller

    /**
     * Does nothing if no provider carries the AppsFlyer identifier.
     */
    override fun identify(newToken: String) {
        (getTracker(Provider.APPSFLYER.identifier) as AppsFlyerTracker?)
            ?.run {
                updateUninstallToken(newToken)
            }
    }

    /**
     * Scans in insertion order and returns the first provider whose identifier matches, or null if
     * none match.
     */
    fun getTracker(identifier: String): AbstractProvider? {
        for (tracker in trackers) {
            if (tracker.identifier == identifier) {
                return tracker
            }
        }
        return null
    }

}
