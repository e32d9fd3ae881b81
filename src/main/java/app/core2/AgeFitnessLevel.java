/*
 * Six age bands, each pairing a minimum and maximum age with a lower and an upper float value. The
 * enum stores these and returns them through getters, so callers pick the band for an age and then
 * read its pair.
 */
package app.core2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AgeFitnessLevel {

    /**
     * With Integer.MIN_VALUE and Integer.MAX_VALUE at the ends and neighbouring bands meeting at
     * consecutive ints, every int age, read with inclusive bounds, lands in exactly one band. For
     * example, 30 falls in PREINTERMEDIATE (25 to 34).
     */
    LOW(Integer.MIN_VALUE, 24, 19f, 24f),

    PREINTERMEDIATE(25, 34, 20f, 25f),

    INTERMEDIATE(35, 44, 21f, 26f),

    ADVANCED(45, 54, 22f, 27f),

    PROFICIENCY(55, 64, 23f, 28f),

    OLD(65, Integer.MAX_VALUE, 24f, 29f);

    private final static EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());

    private final int minAge;
    private final int maxAge;

    private final float lowerValue;
    private final float upperValue;

    AgeFitnessLevel(int minAge, int maxAge, float lowerValue, float upperValue) {
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.lowerValue = lowerValue;
        this.upperValue = upperValue;
    }

    public final int getMaxAge() {
        return maxAge;
    }

    public final int getMinAge() {
        return minAge;
    }

    public final float getUpperValue() {
        return upperValue;
    }

    public final float getLowerValue() {
        return lowerValue;
    }
}
