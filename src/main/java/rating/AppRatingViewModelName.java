/*
 * Supplies the rating view model's fully qualified class name, which AppRatingViewModelKey
 * returns.
 */
package rating;

public abstract class AppRatingViewModelName {
    public static String getClassName() {
        return "six.pack.abs.abc.workout.ui.rating.AppRatingViewModel";
    }
}
