/*
 * Declares the single method that injects dependencies into an AppRatingActivity.
 */
package rating;

import six.pack.abs.abc.workout.ui.rating.AppRatingActivity;

public interface AppRatingInjector {
    void injectAppRating(AppRatingActivity appRatingActivity);
}
