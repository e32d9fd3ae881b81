/*
 * Gives a training activity Hilt-style injection: a lazily built activity component manager, a
 * view model factory that goes through that component, and a one-time injection step. The
 * constructor registers a context-available listener, so inject runs while the activity is being
 * created. inject then asks the generated component, cast to TaskExecutorView, to bind this
 * activity.
 */
package six.pack.abs.abc.workout.executing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.ui.TaskExecutorView;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class TrainingActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the unlocked read in getComponentManager sees a fully built manager from any
     * thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Set before the binding call, so a second inject call does nothing.
     */
    private boolean injected = false;

    TrainingActivityBase() {
        super();

        registerInjection();
    }

    private void registerInjection() {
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
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so that view models can be built from this activity's
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that two racing threads never both create a
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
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
            // The concrete activity must be a TaskExecutorActivity; otherwise the cast fails when
            // the component binds it.
            injected = true;
            ((TaskExecutorView) generatedComponent()).bindActivity(
                (TaskExecutorActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
