/*
 * Base activity that hooks Hilt injection into the preloading screen. The constructor registers a
 * context listener that calls inject(), which asks the lazily built activity component to fill in
 * this activity's fields at most once. Hilt also wraps the default ViewModel factory.
 */
package six.pack.abs.abc.workout.ui.preloading;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.preloading.PreloadingActivity2;

import di.PreloadingActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PreloadingHiltActivity extends PreloadingActivity2 implements GeneratedComponentManagerHolder {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    PreloadingHiltActivity() {
        // Injection waits for the context-available callback because the activity has no context
        // yet in its constructor, so the component cannot be built there.
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PreloadingHiltActivity.this.inject();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The volatile field lets later calls skip the lock; the second check inside the lock
        // stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag turns repeat calls into no-ops; the cast succeeds only when this object is a
        // PreloadingActivity.
        if (!injected) {
            injected = true;
            ((PreloadingActivityInjector) generatedComponent()).injectPreloadingActivity((PreloadingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
