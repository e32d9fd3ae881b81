/*
 * Holds two named int identifier constants used by other code.
 */
package app.ui;

public abstract class IdRes {
    public static final int idFirst = 2131296262;
    public static final int idSecond = 2131296273;
}
