package subscription;

/**
 * Subscribes the app to a push messaging topic; messaging.TopicSubscriber does it through Firebase.
 */
public abstract class TopicSubscriberBase {
    public abstract void subscribeToTopic(String topic);
}
