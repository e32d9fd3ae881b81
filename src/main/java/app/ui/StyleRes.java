package app.ui;

public abstract class StyleRes {
    /**
     * This compile-time constant is inlined, so a change needs users recompiled too.
     */
    public static final int styleId = 2131951622;
}
