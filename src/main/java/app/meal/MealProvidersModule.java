package app.meal;

import android.content.Context;
import app.meal.dao.MealDao;
import storage.Storage;

public final class MealProvidersModule {
    /**
     * The meal module is the Storage obtained for the given context.
     */
    public final Storage provideMealModule(Context context) {

        return Storage.Companion.create(context);
    }

    public final MealDao provideMealApi(Storage mealModule) {

        return mealModule.getConnection();
    }
}
