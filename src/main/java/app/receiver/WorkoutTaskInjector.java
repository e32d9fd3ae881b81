/*
 * Declares the single method through which a generated component injects NotificationWorkoutTask
 * instances.
 */
package app.receiver;

import six.pack.abs.abc.workout.serve.notification.NotificationWorkoutTask;

public interface WorkoutTaskInjector {
    void inject(NotificationWorkoutTask notificationWorkoutTask);
}
