package app.workout.executing;

/**
 * Injects dependencies into a WorkoutExecutingFragment.
 */
public interface WorkoutExecutingFragmentInjector {
    void injectWorkoutExecutingFragment(WorkoutExecutingFragment workoutExecutingFragment);
}
