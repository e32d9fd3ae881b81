/*
 * Returns the harmful-products view model class name after a non-null check, which throws if the
 * supplied name is ever null.
 */
package harmful;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HarmfulViewModelProvider implements Factory {
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(HarmfulViewModelNames.getViewModelClassName());
    }
}
