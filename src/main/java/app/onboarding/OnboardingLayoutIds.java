/*
 * Holds four fixed int constants, named A to D, for other code to read.
 */
package app.onboarding;

public abstract class OnboardingLayoutIds {

    public static final int onboardingIdA = 2131099746;
    public static final int onboardingIdB = 2131100506;
    public static final int onboardingIdC = 2131100508;
    public static final int onboardingIdD = 2131100509;
}
