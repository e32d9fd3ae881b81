package mealcontent;

import six.pack.abs.abc.workout.meal.content.MealContentActivity;

/**
 * Injects dependencies into a MealContentActivity.
 */
public interface MealContentActivityInjector {
    void injectMealContentActivity(MealContentActivity mealContentActivity);
}
