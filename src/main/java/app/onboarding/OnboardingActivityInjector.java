/*
 * Contract for injecting an OnboardingActivity; ActivityInjectionMarkers includes it.
 */
package app.onboarding;

import six.pack.abs.abc.workout.onboarding.OnboardingActivity;

public interface OnboardingActivityInjector {
    void injectOnboardingActivity(OnboardingActivity activity);
}
