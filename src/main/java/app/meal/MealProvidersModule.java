package app.meal;

import android.content.Context;
import storage.Connection;
import storage.Storage;

public final class MealProvidersModule {
    /**
     * The meal module is the Storage obtained for the given context.
     */
    public final Storage provideMealModule(Context context) {

        return Storage.Companion.getConnection(context);
    }

    public final Connection provideMealApi(Storage mealModule) {

        return mealModule.getConnection();
    }
}
