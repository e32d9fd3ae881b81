/*
 * Lists five readiness levels, each with a lowercase text label and an integer rank running from 2
 * for LOW_INTENSITY down to -2 for EXHAUSTED, in declaration order.
 */
package readiness;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReadinessLevel {
    LOW_INTENSITY("low_intensity", 2),
    FRESH("fresh", 1),
    ADRENALINE("adrenaline", 0),
    OVERTIRED("overtired", -1),
    EXHAUSTED("exhausted", -2);

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;
    private final int rank;

    ReadinessLevel(String label, int rank) {
        this.label = label;
        this.rank = rank;
    }

    public final String getLabel() {
        return label;
    }

    public final int getRank() {
        return rank;
    }
}
