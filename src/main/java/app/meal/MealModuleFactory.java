package app.meal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import storage.Storage;

/**
 * Static factory that delegates to MealProvidersModule and casts the result.
 */
public abstract class MealModuleFactory implements Factory {
    public static Storage createMealModule(
            MealProvidersModule mealProvidersModule, Context context) {
        return (Storage) Preconditions.checkNotNullFromProvides(mealProvidersModule.provideMealModule(context));
    }

}
