/*
 * Collects providers in call order and builds an AnalyticsManager2 from them. Each of five setters
 * appends one provider of a fixed type, while setImportant only stores the flag that build()
 * passes on as debugLog.
 */
package analytics

import android.content.Context

class TrackerBuilderImpl(
    context: Context
) : ConfigBuilder() {

    private val appContext = context

    private var debugLog: Boolean = false

    private var debugMode: Boolean = false

    private val trackers = ArrayList<AbstractProvider>()

    /**
     * Each call appends another AppsFlyerTracker, and identifier lookups return only the first
     * one.
     */
    override fun setApiKey(appsFlyerIdentifier: String): ConfigBuilder = apply {
        this.trackers += AppsFlyerTracker(
            appsFlyerIdentifier = appsFlyerIdentifier,
            debugLog = debugLog,
            context = appContext
        )
    }

    override fun setDebug(debug: Boolean): ConfigBuilder = apply {
        this.trackers += FacebookTracker(
            appContext,
            debug
        )
    }

    override fun reset(): ConfigBuilder = apply {
        this.trackers += FirebaseTracker(appContext)
    }

    override fun setUserId(flurryIdentifier: String): ConfigBuilder = apply {
        this.trackers += FlurryTracker(
            flurryIdentifier,
            debugLog
        )
    }

    override fun setProperty(mixPanelIdentifier: String, distinctId:String?): ConfigBuilder = apply {
        this.trackers += MixpanelTracker(mixPanelIdentifier, distinctId)
    }

    /**
     * setImportant must be called before build() to have any effect. The list is copied into a new
     * array here, so setters called afterwards do not reach a manager that is already built.
     */
    override fun build(): AnalyticsManager = AnalyticsManager2(
        context = appContext,
        debugLog = debugMode,
        _clients = *trackers.toTypedArray()
    )

    override fun setImportant(debug: Boolean): ConfigBuilder = apply {
        this.debugMode = debug
    }
}
