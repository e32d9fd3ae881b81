/*
 * Declares the injection entry point that fills a WeightActivity's dependencies.
 */
package weight.hilt;

import six.pack.abs.abc.workout.ui.weight.WeightActivity;

public interface WeightActivityInjector {
  void injectActivity(WeightActivity activity);
}
