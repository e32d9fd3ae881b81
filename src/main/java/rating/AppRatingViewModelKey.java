package rating;

import ra.ClassResolver;

import vb.KeyMarker;

public abstract class AppRatingViewModelKey implements KeyMarker {
    /**
     * The key is AppRatingViewModelName's class name passed through ClassResolver.
     */
    public static String resolveViewModel() {
        return (String) ClassResolver.resolve(AppRatingViewModelName.getClassName());
    }
}
