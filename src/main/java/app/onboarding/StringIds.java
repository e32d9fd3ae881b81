/*
 * Holds one fixed int constant for other code to read by name.
 */
package app.onboarding;

public abstract class StringIds {

    public static final int stringIdA = 2132083089;
}
