/*
 * Base activity that wires Hilt dependency injection into WeightActivity. The constructor
 * registers a context-available listener, so inject() runs during ComponentActivity.onCreate, and
 * a subclass's injected fields are set by the time its super.onCreate call returns. The Hilt
 * component is built lazily through an ActivityComponentManager, and it also supplies the default
 * ViewModel factory.
 */
package six.pack.abs.abc.workout.ui.weight;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import weight.hilt.WeightActivityInjector;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    // Generated component reference.
    private volatile ActivityComponentManager componentManager;
    
    private final Object componentLock = new Object();
    private boolean injected = false;
    
    /**
     * The constructor is package-private, so only subclasses in this package can extend this
     * class.
     */
    InjectableActivity() {
        registerOnContextReady();
    }
    
    private void registerOnContextReady() {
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
    
    /**
     * This is double-checked locking: the volatile field lets the fast path skip the lock, and the
     * second check under componentLock stops two threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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
    
    /**
     * The flag makes repeated calls harmless. Because of the casts, the concrete activity must be
     * a WeightActivity, or a ClassCastException is thrown.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            WeightActivityInjector injector = (WeightActivityInjector)generatedComponent();
            WeightActivity self = (WeightActivity)UnsafeCasts.unsafeCast(this);
            injector.injectActivity(self);
        }
    }
}
