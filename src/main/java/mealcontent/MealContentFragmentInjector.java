package mealcontent;

import six.pack.abs.abc.workout.meal.content.MealContentFragment;

/**
 * Injects dependencies into a MealContentFragment.
 */
public interface MealContentFragmentInjector {
    void injectMealContentFragment(MealContentFragment mealContentFragment);
}
