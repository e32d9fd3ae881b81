package app.onboarding;

public abstract class OnboardingViewModelResolver implements vb.a_2 {

    /**
     * Passes the fixed view model name through ra.b_2.c and casts the result to String.
     */
    public static String resolveViewModelName() {
        return (String) ra.b_2.c(OnboardingViewModelNames.getViewModelName());
    }
}
