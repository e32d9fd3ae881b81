/*
 * Supplies the meal plan view model's fully qualified class name, which MealPlanViewModelKey
 * returns.
 */
package mealplan;

public abstract class MealPlanViewModelName {
    public static String getClassName() {
        return "six.pack.abs.abc.workout.meal.plan.MealPlanViewModel";
    }
}
