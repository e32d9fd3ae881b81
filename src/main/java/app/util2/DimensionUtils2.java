package app.util2;

/**
 * Utility functions for units of dimension.
 */
public final class DimensionUtils2 {

  public static final DimensionUtils2 instance = new DimensionUtils2();

  private DimensionUtils2() {}

  /**
   * Converts device independent pixel to pixel.
   */
  public final float dpToPx(float dp) {
    // Delegates to DimensionUtils, so callers can go through the instance.
    return DimensionUtils.dpToPx(dp);
  }

  /**
   * Converts device independent pixel to pixel.
   */
  public final int dpToPxInt(int dp) {
    return DimensionUtils.dpToPxInt(dp);
  }

}
