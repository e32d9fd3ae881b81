/*
 * Lets a component inject a TrainingLevelFragment; HiltFragmentBaseD calls it once.
 */
package app.onboarding;

public interface TrainingLevelFragmentInjector {
    void injectTrainingLevelFragment(TrainingLevelFragment fragment);
}
