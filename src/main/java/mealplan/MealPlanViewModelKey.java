package mealplan;

import ra.ClassResolver;

import vb.KeyMarker;

public abstract class MealPlanViewModelKey implements KeyMarker {
    /**
     * The key is MealPlanViewModelName's class name passed through ClassResolver.
     */
    public static String resolveViewModel() {
        return (String) ClassResolver.resolve(MealPlanViewModelName.getClassName());
    }
}
