/*
 * Gives the harmful products screen its Hilt injection. The constructor registers a listener that,
 * once the activity has a Context, takes the Hilt activity component and passes the concrete
 * HarmfulProductsActivity to its injector one time. The component manager is built lazily on first
 * request and shared by generatedComponent and the injection path. The default ViewModel factory
 * is wrapped so Hilt can supply ViewModels.
 */
package six.pack.abs.abc.workout.ui.harmful;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import harmful.HarmfulProductsInjector;

public abstract class HarmfulProductsActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Written once under componentManagerLock and read without it; volatile makes the published
     * instance visible to threads that skip the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so a second context-available callback does not inject fields again.
     */
    private boolean injected = false;

    HarmfulProductsActivityBase() {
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
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock after the first call. The inner
        // check stops two threads that both passed the outer check from each creating a manager.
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
        if (!injected) {
            injected = true;
            ((HarmfulProductsInjector) generatedComponent()).inject((HarmfulProductsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
