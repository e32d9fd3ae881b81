/*
 * Hilt base for the help screen. Its constructor registers a listener that injects the concrete
 * HelpActivity through its injector the first time a Context becomes available. The activity
 * component manager is created lazily and reused by generatedComponent. The default ViewModel
 * factory is replaced by Hilt's wrapper around the superclass factory.
 */
package six.pack.abs.abc.workout.ui.help;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import tg.HelpActivityInjector;

public abstract class HelpActivityBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a manager set inside the lock is seen by threads that read it without locking.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    HelpActivityBase() {
        setupInjectCallback();
    }

    private void setupInjectCallback() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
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

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: only the first caller creates the manager, and later calls skip
        // the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag turns repeated callbacks into no-ops, so fields are injected only once per
        // instance.
        if (!injected) {
            injected = true;
            ((HelpActivityInjector) generatedComponent()).inject((HelpActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
