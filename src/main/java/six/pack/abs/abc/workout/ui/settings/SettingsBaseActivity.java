/*
 * Hilt-style base for the settings screen that injects the subclass once, when its context becomes
 * available. The constructor registers a listener that runs injectActivity. That method casts the
 * lazily created component to SettingsActivityInjector and injects this as a SettingsActivity.
 * getDefaultViewModelProviderFactory wraps the platform factory, so ViewModels obtained from this
 * activity can be supplied through the component.
 */
package six.pack.abs.abc.workout.ui.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SettingsBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Monitor guarding only the first creation of componentManager.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile so readers outside the lock see a completely built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Stays true after the first injection so later callbacks skip it.
     */
    private boolean injected = false;

    SettingsBaseActivity() {
        registerInjectionListener();
    }

    //  Register callback for Hilt injection

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    //  Generated Component accessor

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    //  ViewModelProvider.Factory wrapper for Hilt ViewModel

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    //  Component Manager Lazy Initialization

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking keeps the manager to a single instance without locking on every
        // call.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    //  Create component manager

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    //  Perform Hilt injection only once

    protected void injectActivity() {
        if (!injected) {
            // Set before injecting so reentry or a repeated callback cannot inject twice.
            injected = true;

            SettingsActivityInjector injector =
                    (SettingsActivityInjector) generatedComponent();

            // The subclass must be SettingsActivity, otherwise this cast throws
            // ClassCastException.
            injector.injectSettingsActivity(
                    (SettingsActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
