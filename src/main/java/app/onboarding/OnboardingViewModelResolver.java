package app.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OnboardingViewModelResolver implements Factory {

    /**
     * Passes the fixed view model name through Preconditions.checkNotNullFromProvides and casts the result to String.
     */
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(OnboardingViewModelNames.getViewModelName());
    }
}
