/*
 * Combines Hilt's activity-level component contract, the activity entry points for view-model
 * factories and fragment component builders, and one injector interface per activity screen into a
 * single abstract type with no members of its own. A component of this type offers every listed
 * inject method, so an activity base can cast its component to the injector it needs.
 */
package app.di;

import app.onboarding.OnboardingActivityInjector;


import six.pack.abs.abc.workout.ui.SurveyActivityInjector;


public abstract class ActivityInjectionMarkers implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        mealcontent.MealContentActivityInjector,
        OnboardingActivityInjector,
        paywall.DesignSubscriptionActivityInjector,
        language.AmendLanguageActivityInjector,
        ug.MainActivityInjector,
        rating.AppRatingInjector,
        language.SelectLanguageActivityComponent,
        six.pack.abs.abc.workout.ui.ProfileActivityInjector,
        weight.hilt.WeightActivityInjector,
        di.donetask.DoneTaskInjector,
        harmful.HarmfulProductsInjector,
        tg.HelpActivityInjector,
        six.pack.abs.abc.workout.ui.settings.SettingsActivityInjector,
        app.ui.TaskExecutorView,
        di.PreloadingActivityInjector,
        SurveyActivityInjector {
}
