/*
 * Four coarse body-mass-index bands, each with a float lower and upper bound and a label string
 * resource, stored and returned through getters. The value 30 is both OVERWEIGHT's maximum and
 * OBESITY's minimum.
 */
package app.core2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import six.pack.abs.abc.workout.R;

public enum BmiCategory {

    /**
     * Float.MIN_VALUE is the smallest positive float, so DEFICIT starts just above zero rather
     * than at a negative value.
     */
    DEFICIT(Float.MIN_VALUE, 18.5f, R.string.weight_index_deficit),

    NORMAL(18.5f, 24.99f, R.string.weight_index_normal),

    OVERWEIGHT(24.99f, 30, R.string.weight_index_overweight),

    OBESITY(30, Float.MAX_VALUE, R.string.weight_index_obesity);

    private final static EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());

    private final float maxValue;
    private final float minValue;
    private final int labelResId;

    BmiCategory(float min, float max, int resId) {
        minValue = min;
        maxValue = max;
        labelResId = resId;
    }

    public final float getMaxValue() {
        return maxValue;
    }

    public final float getMinValue() {
        return minValue;
    }

    public final int getLabelResId() {
        return labelResId;
    }
}
