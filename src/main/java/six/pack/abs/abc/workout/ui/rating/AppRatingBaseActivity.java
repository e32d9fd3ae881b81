/*
 * Hilt-style base for the rating activity that injects the concrete subclass once, when its
 * context becomes available. The constructor registers a context-available listener, which calls
 * injectActivity. That method asks generatedComponent for the component, and generatedComponent
 * builds the ActivityComponentManager lazily on first use. The component is cast to
 * AppRatingInjector, and the activity is handed over as an AppRatingActivity. The default
 * ViewModel factory is also wrapped, so ViewModels requested from this activity go through the
 * component.
 */
package six.pack.abs.abc.workout.ui.rating;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import rating.AppRatingInjector;

public abstract class AppRatingBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Private monitor used only to guard the one-time creation of componentManager.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile so that a thread skipping the synchronized block still sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Guard flag; stays true for the rest of the activity's life once injection starts.
     */
    private boolean injected = false;

    AppRatingBaseActivity() {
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
        // Delegates to the platform's factory when the Hilt wrapper does not handle the requested
        // ViewModel.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    //  Component Manager Lazy Initialization

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the fast path reads without locking, and the second check stops
        // two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Create component manager

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    //  Perform Hilt injection only once

    protected void injectActivity() {
        if (!injected) {
            // Set before injecting so a second context-available callback cannot inject twice.
            injected = true;

            AppRatingInjector injector = (AppRatingInjector) generatedComponent();

            // The subclass must be AppRatingActivity, or this cast fails with ClassCastException.
            injector.injectAppRating(
                    (AppRatingActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
