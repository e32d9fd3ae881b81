/*
 * Declares the single method through which a generated component injects NotificationWeightTracker
 * instances.
 */
package app.receiver;

import six.pack.abs.abc.workout.serve.notification.NotificationWeightTracker;

public interface WeightTrackerInjector {
    void inject(NotificationWeightTracker notificationWeightTracker);
}
