/*
 * A component implements this one method and is handed the fragment whose fields it fills.
 */
package mealcontainer;

import six.pack.abs.abc.workout.meal.container.MealContainerFragment;

/**
 * Injects dependencies into a MealContainerFragment.
 */
public interface MealContainerFragmentInjector {
    void injectMealContainerFragment(MealContainerFragment mealContainerFragment);
}
