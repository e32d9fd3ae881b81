package app.meal;

import app.meal.dao.MealDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import storage.Storage;

/**
 * Static factory that delegates to MealProvidersModule and casts the result.
 */
public abstract class MealApiFactory implements Factory {
    public static MealDao createMealApi(
            MealProvidersModule mealProvidersModule, Storage storage) {
        return (MealDao) Preconditions.checkNotNullFromProvides(mealProvidersModule.provideMealApi(storage));
    }
}
