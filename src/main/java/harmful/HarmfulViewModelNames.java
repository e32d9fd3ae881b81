/*
 * Supplies the fully qualified class name of the harmful-products view model as a constant string.
 */
package harmful;

public abstract class HarmfulViewModelNames {
    public static String getViewModelClassName() {
        return "six.pack.abs.abc.workout.ui.harmful.HarmfulViewModel";
    }
}
