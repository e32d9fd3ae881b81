package power;

public enum PlugState {
    PLUGGED,
    UNPLUGGED;

    /**
     * Built once from values(), so it covers every constant declared above.
     */
    private static final dc.a_2 plugStateLookup = dc.b_2.a(values());
}
