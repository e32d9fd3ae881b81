package six.pack.abs.abc.workout.ui.weight;

/**
 * Hilt_WeightChartFragment.inject casts the fragment component to this to inject itself.
 */
public interface WeightChartFragment_GeneratedInjector {
  void injectWeightChartFragment(WeightChartFragment fragment);
}
