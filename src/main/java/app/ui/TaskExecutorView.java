/*
 * Declares one callback that binds a TaskExecutorActivity to the implementing view.
 */
package app.ui;

import six.pack.abs.abc.workout.executing.TaskExecutorActivity;

public interface TaskExecutorView {
    void bindActivity(TaskExecutorActivity activity);
}
