/*
 * Declares the single method that injects dependencies into a MealPlanFragment.
 */
package mealplan;

import six.pack.abs.abc.workout.meal.plan.MealPlanFragment;

public interface MealPlanInjector {
    void injectMealPlan(MealPlanFragment mealPlanFragment);
}
