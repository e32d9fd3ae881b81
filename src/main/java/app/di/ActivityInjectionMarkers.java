package app.di;

import app.onboarding.OnboardingActivityInjector;

import harmful.HarmfulProductsInjector;

import six.pack.abs.abc.workout.ui.ProfileActivityInjector;
import six.pack.abs.abc.workout.ui.SurveyActivityInjector;
import six.pack.abs.abc.workout.ui.settings.SettingsActivityInjector;

import weight.hilt.WeightActivityInjector;

/**
 * Puts the onboarding, profile, survey, settings, weight and harmful-products injectors, plus
 * other interfaces, under one abstract type with no members.
 */
public abstract class ActivityInjectionMarkers implements ka.a_2, oa.a_2.a_3,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, qa.a_2,
        hf.p_2,
        kf.c_2,
        wf.b_2,
        OnboardingActivityInjector,
        lg.c_2,
        ProfileActivityInjector,
        SurveyActivityInjector,
        qg.b_2,
        HarmfulProductsInjector,
        tg.c_2,
        ug.d_2,
        yg.a_2,
        rating.AppRatingInjector,
        ah.b_2,
        SettingsActivityInjector,
        WeightActivityInjector {
}
