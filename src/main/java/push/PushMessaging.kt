package push

import android.content.Context
import messaging.PlayServicesUtil
import subscription.TopicSubscriberBase

/**
 * The application's push messaging: subscribes to a topic through the given subscriber. Like
 * messaging.AppInitializer, it does nothing without Play services, where Firebase is not started.
 */
class PushMessaging(private val context: Context, private val subscriber: TopicSubscriberBase) {
    fun subscribe(topic: String) {
        if (PlayServicesUtil.isPlayServicesAvailable(context)) {
            subscriber.subscribeToTopic(topic)
        }
    }
}
