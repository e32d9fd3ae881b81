package six.pack.abs.abc.workout.ui;

/**
 * GeneratedSurveyActivity casts the result of generatedComponent() to this type in order to inject itself.
 */
public interface SurveyActivityInjector {
  void inject(SurveyActivity surveyActivity);
}
