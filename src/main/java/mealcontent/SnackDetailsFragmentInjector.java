/*
 * Hilt_SnackDetailsFragment.inject() casts its generated component to this type and calls it once,
 * on first attach.
 */
package mealcontent;

import six.pack.abs.abc.workout.meal.content.details.SnackDetailsFragment;

/**
 * Injects dependencies into a SnackDetailsFragment.
 */
public interface SnackDetailsFragmentInjector {
    void injectSnackDetailsFragment(SnackDetailsFragment snackDetailsFragment);
}
