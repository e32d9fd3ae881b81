package app.receiver;

import app.core.AuthRepository;

import six.pack.abs.abc.workout.serve.notification.NotificationWorkoutTask;

/**
 * Writes userRepository directly, so the field must be accessible from this package.
 */
public abstract class WorkoutTaskFieldInjector {
    public static void setTaskHelper(final NotificationWorkoutTask instance,
                                     final AuthRepository userHelper) {
        instance.userRepository = userHelper;
    }
}
