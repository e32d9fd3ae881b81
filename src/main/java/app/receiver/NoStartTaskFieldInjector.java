/*
 * Static setters that each assign one dependency straight into a field of
 * NotificationHaveNoStartTask, for use by injection code.
 */
package app.receiver;

import app.core.UserRepository;

import analytics.TrackerBase;

import exercise.ExerciseRepository;

import six.pack.abs.abc.workout.serve.notification.NotificationHaveNoStartTask;

public abstract class NoStartTaskFieldInjector {
    /**
     * Stores the TrackerBase argument in the settings field.
     */
    public static void setTaskTimer(final NotificationHaveNoStartTask instance,
                                    final TrackerBase prefTimer) {
        instance.settings = prefTimer;
    }

    /**
     * Stores the ExerciseRepository argument in the exerciseRepository field.
     */
    public static void setTaskExecutor(final NotificationHaveNoStartTask instance,
                                       final ExerciseRepository workoutExecutor) {
        instance.exerciseRepository = workoutExecutor;
    }

    /**
     * Stores the UserRepository argument in the userRepository field.
     */
    public static void setTaskHelper(final NotificationHaveNoStartTask instance,
                                     final UserRepository userHelper) {
        instance.userRepository = userHelper;
    }
}
