package app.meal;

import storage.Connection;
import storage.Storage;

/**
 * Static factory that delegates to MealProvidersModule and casts the result.
 */
public abstract class MealApiFactory implements vb.a_2 {
    public static Connection createMealApi(
            MealProvidersModule mealProvidersModule, Storage storage) {
        return (Connection) ra.b_2.c(mealProvidersModule.provideMealApi(storage));
    }
}
