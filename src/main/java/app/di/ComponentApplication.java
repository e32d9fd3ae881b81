/*
 * Application base that owns the app-wide component and injects the application's own fields once.
 * The component manager builds the component from a supplier that passes this application to the
 * context module, and generatedComponent exposes it. injectOnce casts that component to
 * ApplicationInjector and casts this to TrainingApplication.
 */
package app.di;

import six.pack.abs.abc.workout.TrainingApplication;

public abstract class ComponentApplication extends android.app.Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // Builds the application-wide component lazily on first access.
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerSingletonComponent.builder().applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(ComponentApplication.this)).build();
                }
            });

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return componentManager;
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call does nothing.
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((TrainingApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injecting before super.onCreate means a subclass that calls super first has its fields
        // set by the time its own code runs.
        injectOnce();
        super.onCreate();
    }
}
