package app.workout.details;

/**
 * Injects dependencies into an ExecutingDetailsFragment.
 */
public interface ExecutingDetailsFragmentInjector {
    void injectExecutingDetailsFragment(ExecutingDetailsFragment executingDetailsFragment);
}
