/*
 * A static setter that assigns a UserRepository straight into NotificationWorkoutTask's
 * userRepository field, for use by injection code.
 */
package app.receiver;

import app.core.UserRepository;

import six.pack.abs.abc.workout.serve.notification.NotificationWorkoutTask;

public abstract class WorkoutTaskFieldInjector {
    public static void setTaskHelper(final NotificationWorkoutTask instance,
                                     final UserRepository userHelper) {
        instance.userRepository = userHelper;
    }
}
