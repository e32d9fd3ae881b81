/*
 * Declares the single method through which a generated component injects
 * NotificationHaveNoStartTask instances.
 */
package app.receiver;

import six.pack.abs.abc.workout.serve.notification.NotificationHaveNoStartTask;

public interface HaveNoStartTaskInjector {
    void inject(NotificationHaveNoStartTask notificationHaveNoStartTask);
}
