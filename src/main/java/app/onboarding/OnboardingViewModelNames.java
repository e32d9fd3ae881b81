/*
 * Returns OnboardingViewModel's fully qualified class name as a fixed string.
 */
package app.onboarding;

public abstract class OnboardingViewModelNames {

    public static String getViewModelName() {
        return "six.pack.abs.abc.workout.onboarding.OnboardingViewModel";
    }
}
