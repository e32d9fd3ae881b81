/*
 * Returns the fully qualified class name string of the task execution view model.
 */
package app.ui;

public abstract class ViewModelNames {
    public static String name() {
        return "six.pack.abs.abc.workout.executing.TaskExecutionViewModel";
    }
}
