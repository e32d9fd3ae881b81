/*
 * Sends analytics events, subscription records and profile properties to a Mixpanel instance that
 * is registered under the MIXPANEL provider type. initialize must run first: until then mixPanel
 * is null and every log call returns without doing anything. Event and subscription payloads
 * become a name plus a JSONObject of properties. A process-wide lifecycle observer calls s on the
 * instance whenever the app goes to the background.
 */
package com.elrono.show.repository.events

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

class MixPanelEventClient(
    private val mixPanelIdentifier: String,
    private val userId: String?
) : StatisticsItem(ProviderType.MIXPANEL.value()) {

    private var mixPanel: MixpanelAPI? = null

    override fun initialize(app: Application) {
        // The observer is added only on the first call, while mixPanel is still null, so calling
        // initialize again does not register a second listener.
        if (mixPanel == null) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundBackgroundListener())
        }

        mixPanel = MixpanelAPI.getInstance(
            app,
            mixPanelIdentifier
        )

        // With a null userId, G is skipped.
        if (userId != null) mixPanel?.G(userId)
    }

    override fun logSubscription(subscriptionInterface: SubscriptionInterface) {
        if (mixPanel == null) return

        val data = subscriptionInterface.data()
        mixPanel?.T(data.name(), JSONObject(data.properties()))
    }

    override fun logEvent(event: EventInterface) {
        if (mixPanel == null) return

        val data = event.data()
        mixPanel?.T(data.name(), JSONObject(data.properties()))
    }

    override fun logProperty(prototypeInterface: PrototypeInterface) {
        if (mixPanel == null) return

        mixPanel!!.C().j(JSONObject(prototypeInterface.data().properties()))
    }

    private inner class ForegroundBackgroundListener : LifecycleObserver {

        /**
         * ON_STOP comes from ProcessLifecycleOwner, so it fires once the whole app goes to the
         * background, not for each activity.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stopSomething() {
            mixPanel?.s()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun createSomething() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun startSomething() {
        }
    }
}
