/*
 * Subscribes the device to a named Firebase Cloud Messaging topic through the process-wide
 * FirebaseMessaging instance.
 */
package messaging;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;

import subscription.TopicSubscriberBase;

public final class TopicSubscriber extends TopicSubscriberBase {

    private final Context appContext;

    public TopicSubscriber(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        appContext = context;
    }

    @Override
    public void subscribeToTopic(String topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        // The returned task is dropped, so this returns before the subscription finishes and any
        // failure is not reported to the caller.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }
}
