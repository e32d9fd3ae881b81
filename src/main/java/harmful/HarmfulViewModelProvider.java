package harmful;

import app.viewmodel.ViewModelNameSource;

import di.ClassResolver;

public abstract class HarmfulViewModelProvider implements ViewModelNameSource {
    public static String resolveViewModelName() {
        // The resolved value must be a String or this cast throws.
        return (String) ClassResolver.resolve(HarmfulViewModelNames.getViewModelClassName());
    }
}
