/*
 * Base activity that wires dependency injection into the weight screen. Each constructor registers
 * a listener that calls inject() once a context is available. inject() takes the generated
 * component from a lazily built ActivityComponentManager and passes this activity to its
 * injectWeightActivity method. The manager is created at most once behind a double-checked lock,
 * and an injected flag stops a second injection. The default ViewModel factory is routed through a
 * helper that receives this activity and the superclass factory.
 */
package six.pack.abs.abc.workout.ui.weight;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import e9.b;

public abstract class Hilt_WeightActivity extends AppCompatActivity implements b {

    /**
     * volatile so that the unlocked read in getComponentManager sees a fully built manager created
     * on another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so a later callback never injects again, even if the first
     * attempt threw.
     */
    private boolean injected = false;

    Hilt_WeightActivity() {
        super();
        _initHiltInternal();
    }

    Hilt_WeightActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Inject as soon as a context is available.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * @return The component managing injection for this Activity.
     */
    public b componentManager() {
        return getComponentManager();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * @return A stable reference to the ComponentManager.
     */
    public final ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists; the second check inside the lock
        // stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Returns the generated component used for injection.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Inject this activity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((WeightActivity_GeneratedInjector)generatedComponent())
                    .injectWeightActivity((WeightActivity) e9.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c9.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }
}
