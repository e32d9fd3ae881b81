package mealplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MealPlanViewModelKey implements Factory {
    /**
     * The key is MealPlanViewModelName's class name passed through Preconditions.checkNotNullFromProvides.
     */
    public static String resolveViewModel() {
        return (String) Preconditions.checkNotNullFromProvides(MealPlanViewModelName.getClassName());
    }
}
