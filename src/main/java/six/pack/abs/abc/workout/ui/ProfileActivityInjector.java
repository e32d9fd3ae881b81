/*
 * Single-method injector that GeneratedProfileActivity casts its activity component to.
 */
package six.pack.abs.abc.workout.ui;

public interface ProfileActivityInjector {
  void inject(ProfileActivity profileActivity);
}
