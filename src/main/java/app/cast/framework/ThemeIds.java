/*
 * Holds one int constant, set in a static initializer when the class loads.
 */
package app.cast.framework;

public abstract class ThemeIds {
    public static final int themeResId;

    static {
        themeResId = 2132083017;
    }
}
