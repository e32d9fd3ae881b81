/*
 * Hilt-style base for the language picker that injects the subclass once, when its context becomes
 * available. The constructor registers a listener that calls injectActivity. That method casts
 * generatedComponent, which creates its ActivityComponentManager on first use, to
 * SelectLanguageActivityComponent and injects this as a SelectLanguageActivity. The overridden
 * default ViewModel factory is the one SelectLanguageActivity's lazy ViewModel uses through
 * ViewModelFactoryProvider.
 */
package six.pack.abs.abc.workout.ui.selectlanguage;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import language.SelectLanguageActivityComponent;

public abstract class SelectLanguageBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Lock object used only around the first creation of componentManager.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile so the unsynchronized null check sees a completely constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * One-way flag that prevents repeated injection.
     */
    private boolean injected = false;

    SelectLanguageBaseActivity() {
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
        // Wraps the platform factory, which remains the fallback for ViewModels the wrapper does
        // not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    //  Component Manager Lazy Initialization

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: only the first callers take the lock, and the inner check keeps
        // creation to one instance.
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
            // Flipped before injecting, so a repeated context-available callback does nothing.
            injected = true;

            SelectLanguageActivityComponent injector =
                    (SelectLanguageActivityComponent) generatedComponent();

            // Fails with ClassCastException unless the concrete activity is
            // SelectLanguageActivity.
            injector.injectSelectLanguageActivity(
                    (SelectLanguageActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
