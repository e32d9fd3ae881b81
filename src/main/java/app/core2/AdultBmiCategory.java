/*
 * Seven adult body-mass-index bands, each holding a lower and an upper float bound and a string
 * resource for its label. The enum only stores these values and hands them out through getters, so
 * deciding which band a number falls in is left to callers.
 */
package app.core2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import six.pack.abs.abc.workout.R;

public enum AdultBmiCategory {

    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative one, so this first
     * band's lower bound sits just above zero.
     */
    PRONOUNCED(Float.MIN_VALUE, 16, R.string.weight_index_pronounced),

    INSUFFICIENT(16, 18.49f, R.string.weight_index_insuffient),

    NORMAL(18.5f, 24.99f, R.string.weight_index_normal),

    EXCESS(24.99f, 29.99f, R.string.weight_index_excess),

    OBESITY_FIRST(29.99f, 34.99f, R.string.weight_index_obesity_first),

    OBESITY_SECOND(34.99f, 39.99f, R.string.weight_index_obesity_second),

    OBESITY_THIRD(39.99f, Float.MAX_VALUE, R.string.weight_index_obesity_third);

    /**
     * Entries list built from values(), so it keeps declaration order from PRONOUNCED up to
     * OBESITY_THIRD.
     */
    private final static EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());

    private final float maxValue;
    private final float minValue;
    private final int labelResId;

    AdultBmiCategory(float min, float max, int resId) {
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
