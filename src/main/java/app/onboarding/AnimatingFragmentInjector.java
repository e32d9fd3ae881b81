/*
 * Lets a component inject a LoadingFragment; HiltFragmentBaseA calls it once.
 */
package app.onboarding;

public interface AnimatingFragmentInjector {
    void injectAnimatingFragment(LoadingFragment fragment);
}
