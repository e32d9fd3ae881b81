package app.ui;

public abstract class StringRes {
    /**
     * This compile-time constant is inlined, so callers must be recompiled after any change.
     */
    public static final int stringId = 2131689474;
}
