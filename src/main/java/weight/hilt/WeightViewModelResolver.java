package weight.hilt;

import app.provide.ValueProvider;
import app.resolve.ClassResolver;

public abstract class WeightViewModelResolver implements ValueProvider {
  /**
   * Result is the constant from WeightViewModelNames, passed through checkNotNull.
   */
  public static String resolveViewModelClass() {
    return (String) ClassResolver.checkNotNull(WeightViewModelNames.viewModelClassName());
  }
}
