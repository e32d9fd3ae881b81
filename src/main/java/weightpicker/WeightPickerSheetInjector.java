package weightpicker;

/**
 * BaseSheet casts the sheet's fragment component to this to inject the sheet.
 */
public interface WeightPickerSheetInjector {
  void inject(WeightPickerSheet sheet);
}
