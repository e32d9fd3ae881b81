/*
 * Base activity that injects dependencies into the PPM screen. The constructors register a
 * context-available listener that calls inject(). inject() takes the generated component from a
 * lazily created ActivityComponentManager, casts it to the PPM injector and passes this activity
 * to injectPPMActivity. The manager is created at most once under a lock, and an injected flag
 * limits injection to one call. getDefaultViewModelProviderFactory passes this activity and the
 * superclass factory to a helper and returns its result.
 */
package weight.watcher.ppm;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import e9.b;

public abstract class Hilt_PPMActivity extends AppCompatActivity implements b {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so later context-available callbacks do nothing even if the
     * first injection threw.
     */
    private boolean injected = false;

    Hilt_PPMActivity() {
        super();
        _initHiltInternal();
    }

    Hilt_PPMActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    /**
     * The listener fires at the start of ComponentActivity's onCreate, so fields are injected
     * before a subclass's onCreate goes past its super call.
     */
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

    /**
     * Overridable factory for the manager; getComponentManager calls it at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * @return A stable reference to the ComponentManager.
     */
    public final ActivityComponentManager getComponentManager() {
        // The volatile field lets this fast path skip the lock once it is set, and the recheck
        // inside the lock keeps creation to a single instance.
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
            ((PPMActivity_GeneratedInjector)generatedComponent())
                    .injectPPMActivity((PPMActivity) e9.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c9.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }
}
