/*
 * Lets a component inject a GenderFragment; HiltFragmentBaseB calls it once.
 */
package app.onboarding;

public interface GenderFragmentInjector {
    void injectGenderFragment(GenderFragment fragment);
}
