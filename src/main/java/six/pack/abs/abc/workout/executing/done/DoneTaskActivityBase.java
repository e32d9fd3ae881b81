/*
 * Gives the done-task activity Hilt-style injection: a component manager built on first use, a
 * view model factory routed through that component, and injection performed only once. Registering
 * the listener in the constructor means inject fires when the context becomes available during
 * creation. At that point the generated component, cast to DoneTaskInjector, injects this
 * activity.
 */
package six.pack.abs.abc.workout.executing.done;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import di.donetask.DoneTaskInjector;

public abstract class DoneTaskActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so the first unsynchronized null check in getComponentManager never sees a partly
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Flipped before injecting, so later calls to inject return without injecting again.
     */
    private boolean injected = false;

    DoneTaskActivityBase() {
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
        // The superclass factory is wrapped so that view models can be supplied from this
        // activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock stops a thread that waited on the lock from
                // replacing a manager already created.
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
            // The concrete activity must be a DoneTaskActivity, or the cast fails when the
            // injector receives it.
            injected = true;
            ((DoneTaskInjector) generatedComponent()).inject(
                (DoneTaskActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
