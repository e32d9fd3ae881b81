package rating;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class AppRatingViewModelKey implements Factory {
    /**
     * The key is AppRatingViewModelName's class name passed through Preconditions.checkNotNullFromProvides.
     */
    public static String resolveViewModel() {
        return (String) Preconditions.checkNotNullFromProvides(AppRatingViewModelName.getClassName());
    }
}
