/*
 * Lets a component inject a WelcomeFragment; HiltFragmentBaseC calls it once.
 */
package app.onboarding;

public interface WelcomeFragmentInjector {
    void injectWelcomeFragment(WelcomeFragment fragment);
}
