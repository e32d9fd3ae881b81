package six.pack.abs.abc.workout.ui;

/**
 * GeneratedSurveyActivity casts the result of e() to this type in order to inject itself.
 */
public interface SurveyActivityInjector {
  void inject(SurveyActivity surveyActivity);
}
