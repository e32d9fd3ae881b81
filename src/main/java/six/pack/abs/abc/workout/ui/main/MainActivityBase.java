/*
 * Connects the main screen to Hilt. A context-available listener, registered in the constructor,
 * makes the component's injector fill the concrete MainActivity once. The lazily built
 * ActivityComponentManager supplies that component. The default ViewModel factory is replaced by
 * Hilt's wrapper around the superclass one.
 */
package six.pack.abs.abc.workout.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ug.MainActivityInjector;

public abstract class MainActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Created on first use under componentManagerLock; volatile lets unlocked reads see the
     * finished instance.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    MainActivityBase() {
        setupInjectCallback();
    }

    private void setupInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked check keeps later calls cheap; the check inside the lock stops concurrent
        // first callers from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Set before injecting, so a repeat callback, even one during injection, does not inject a
        // second time.
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
