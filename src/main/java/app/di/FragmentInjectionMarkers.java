/*
 * Member-less abstract type that joins Hilt's activity-retained component contract with entry
 * points for building activity components and the retained lifecycle.
 */
package app.di;

public abstract class FragmentInjectionMarkers implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
