/*
 * Joins Hilt entry points with the application injector, the messaging component and three
 * receiver injectors into one abstract type. Because it includes ApplicationInjector, a component
 * of this type satisfies the cast in ComponentApplication.injectOnce.
 */
package app.di;

import app.receiver.HaveNoStartTaskInjector;
import app.receiver.WeightTrackerInjector;
import app.receiver.WorkoutTaskInjector;

public abstract class ViewInjectionMarkers implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, ApplicationInjector, messaging.MessagingComponent, HaveNoStartTaskInjector, WeightTrackerInjector, WorkoutTaskInjector {
}
