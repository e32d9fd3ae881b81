/*
 * Wraps the AppsFlyer SDK singleton as a provider. initialize() sets up and starts the SDK once
 * per process, and the SDK's conversion callback publishes its data into a state flow shared
 * across instances. Events and properties passed to this provider are dropped, so its other work
 * is forwarding uninstall tokens.
 */
package analytics

import android.app.Application
import android.content.Context

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

import kotlinx.coroutines.flow.MutableStateFlow

class AppsFlyerTracker(
    private val context: Context,
    private val appsFlyerIdentifier: String,
    private var debugLog: Boolean
) : AbstractProvider(Provider.APPSFLYER.identifier) {

    fun isDebugLog():Boolean=debugLog

    companion object {
        /**
         * Lives in the companion object, so once any instance has run initialize(), a later
         * instance returns early even if it holds a different key.
         */
        private var started = false

        /**
         * Starts as null and then holds the latest conversion map from the SDK; a null map from
         * the callback sets it back to null.
         */
        private val conversionData: MutableStateFlow<Map<String, Any>?> = MutableStateFlow(null)

        fun getConversionData(): MutableStateFlow<Map<String, Any>?> = conversionData

        /**
         * Runs init and start on every call without reading or setting started, then reads the
         * UID; the !! throws if the SDK returns null.
         */
        fun getAppsFlyerUid(context: Context, identifier: String): String {
            initAppsFlyer(identifier, context)
            return AppsFlyerLib.getInstance().getAppsFlyerUID(context)!!
        }

        private fun initAppsFlyer(appsFlyerKey: String, context: Context) {
            val callback = ConversionListener()
            AppsFlyerLib.getInstance().init(appsFlyerKey, callback, context)
            AppsFlyerLib.getInstance().start(context)
        }

        private class ConversionListener : AppsFlyerConversionListener {
            override fun onConversionDataFail(s: String?) = Unit

            override fun onAttributionFailure(s: String?) = Unit

            override fun onConversionDataSuccess(map: MutableMap<String, Any>?) {
                getConversionData().value = map
            }

            override fun onAppOpenAttribution(map: MutableMap<String, String>?) = Unit

        }
    }

    override fun initialize(app: Application) {
        if (started) return
        started = true
        // setDebugLog is called only when the flag is true, so a false flag leaves the SDK's own
        // setting as it is.
        if (isDebugLog()) {
            AppsFlyerLib.getInstance().setDebugLog(isDebugLog())
        }
        initAppsFlyer(appsFlyerIdentifier, app)
    }

    override fun track(event: EventProvider) {

    }

    override fun trackProperties(prototypeInterface: PropertyProvider) {

    }

    fun updateUninstallToken(newToken: String) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, newToken)
    }
}
