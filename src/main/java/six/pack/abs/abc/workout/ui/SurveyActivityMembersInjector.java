/*
 * Static setters that write SurveyActivity's public injected fields directly, one per dependency,
 * with no null checks or other side effects.
 */
package six.pack.abs.abc.workout.ui;

import analytics.TrackerBase;

import app.core.AppLinks;

public abstract class SurveyActivityMembersInjector {
  public static void injectAppRepository(SurveyActivity instance, AppLinks appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectSurveyHelper(SurveyActivity instance, TrackerBase surveyHelper) {
    instance.surveyHelper = surveyHelper;
  }
}
