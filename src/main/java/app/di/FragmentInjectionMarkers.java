package app.di;

/**
 * Groups the activity and activity-retained component entry points under one type.
 */
public abstract class FragmentInjectionMarkers implements ka.b_2,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, qa.a_2 {
}
