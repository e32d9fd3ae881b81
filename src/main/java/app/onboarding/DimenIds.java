/*
 * Holds three fixed int constants that other code reads by name.
 */
package app.onboarding;

public abstract class DimenIds {

    public static final int dimenIdA = 2131165284;
    public static final int dimenIdB = 2131165329;
    public static final int dimenIdC = 2131166117;
}
