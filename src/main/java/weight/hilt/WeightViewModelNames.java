/*
 * Supplies the fully qualified view-model class name as a constant string.
 */
package weight.hilt;

public abstract class WeightViewModelNames {
  public static String viewModelClassName() {
    return "six.pack.abs.abc.workout.ui.weight.WeightViewModel";
  }
}
