/*
 * Forwards float-to-int rounding to BaseConverter as a static helper.
 */
package util.convert;

public abstract class FloatUtils extends BaseConverter {
    public static int roundToInt(float value) {
        return BaseConverter.roundToInt(value);
    }
}
