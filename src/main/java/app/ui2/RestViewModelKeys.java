package app.ui2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RestViewModelKeys implements Factory {
    public static String getViewModelKey() {
        // The cast throws if checkNotNullFromProvides returns anything other than a String or null.
        return (String) Preconditions.checkNotNullFromProvides(RestViewModelNames.viewModelClassName());
    }
}
