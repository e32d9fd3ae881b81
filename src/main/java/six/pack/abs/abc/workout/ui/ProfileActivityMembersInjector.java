package six.pack.abs.abc.workout.ui;

import app.core.UserRepository;

import app.progress.WeightRepository;

import exercise.ExerciseRepository;

/**
 * Assigns fields directly, so ProfileActivity's userRepository, fitService and exerciseRepository
 * must stay accessible from this package.
 */
public abstract class ProfileActivityMembersInjector {
  public static void injectUserRepository(ProfileActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectFitService(ProfileActivity instance,
      WeightRepository fitService) {
    instance.fitService = fitService;
  }

  public static void injectExerciseRepository(ProfileActivity instance,
      ExerciseRepository exerciseRepository) {
    instance.exerciseRepository = exerciseRepository;
  }
}
