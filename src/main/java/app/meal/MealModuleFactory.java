package app.meal;

import android.content.Context;
import storage.Storage;

/**
 * Static factory that delegates to MealProvidersModule and casts the result.
 */
public abstract class MealModuleFactory implements vb.a_2 {
    public static Storage createMealModule(
            MealProvidersModule mealProvidersModule, Context context) {
        return (Storage) ra.b_2.c(mealProvidersModule.provideMealModule(context));
    }

}
