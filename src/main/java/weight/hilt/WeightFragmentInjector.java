/*
 * Declares the injection entry point for WeightChartFragment, called from HiltWeightFragment.
 */
package weight.hilt;

public interface WeightFragmentInjector {
  void inject(WeightChartFragment fragment);
}
