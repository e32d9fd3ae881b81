package app.di;

import app.receiver.HaveNoStartTaskInjector;
import app.receiver.WeightTrackerInjector;
import app.receiver.WorkoutTaskInjector;

/**
 * Includes ApplicationInjector, the type ComponentApplication.injectOnce casts to, plus three
 * receiver injectors.
 */
public abstract class ViewInjectionMarkers implements la.a_2.a_3, dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, qa.a_2, ApplicationInjector, sf.c_2, HaveNoStartTaskInjector, WeightTrackerInjector, WorkoutTaskInjector {
}
