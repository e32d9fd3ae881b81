/*
 * Hilt base class for AmendLanguageActivity. The constructor registers a context-available
 * listener, so member injection runs during ComponentActivity.onCreate, before the subclass's
 * onCreate body goes on. The component manager is created lazily under double-checked locking, and
 * the default ViewModel factory is wrapped by Hilt.
 */
package six.pack.abs.abc.workout.ui.amendlanguage;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import language.AmendLanguageActivityInjector;

public abstract class AmendLanguageBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private final Object componentLock;
    /**
     * It is volatile so that the unlocked first check in getComponentManager sees a fully built
     * manager from another thread.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards inject so that injection happens at most once per instance.
     */
    private boolean injected;

    AmendLanguageBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                AmendLanguageBaseActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // AmendLanguageActivityViewModelFactoryProvider returns this wrapped factory, and the
        // super factory is kept as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Subclasses can override this hook to supply a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AmendLanguageActivityInjector) generatedComponent()).injectAmendLanguageActivity((AmendLanguageActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
