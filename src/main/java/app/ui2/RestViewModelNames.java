/*
 * Supplies the fully qualified class name of the rest-execution view model as a constant string,
 * which RestViewModelKeys returns as a key.
 */
package app.ui2;

public abstract class RestViewModelNames {
    public static String viewModelClassName() {
        return "six.pack.abs.abc.workout.executing.rest.RestExecutionViewModel";
    }
}
