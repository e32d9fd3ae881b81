/*
 * Holds a single named int theme constant used by other code.
 */
package app.ui;

public abstract class ThemeRes {
    public static final int themeId = 2132082704;
}
