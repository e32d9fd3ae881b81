/*
 * Returns the view-model class name and throws if the supplied value is null.
 */
package weight.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WeightViewModelResolver implements Factory {
  public static String resolveViewModelClass() {
    return (String) Preconditions.checkNotNullFromProvides(WeightViewModelNames.viewModelClassName());
  }
}
