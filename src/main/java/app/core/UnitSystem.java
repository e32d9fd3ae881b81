package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Unit systems, each identified by an integer code.
 */
public enum UnitSystem {

    CI(0),
    IMPERIAL(1)
    ;

    private static final EnumEntries VALUES = EnumEntriesKt.enumEntries(values());

    /**
     * Integer code per system: CI is 0, IMPERIAL is 1.
     */
    private final int code;

    UnitSystem(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
