/*
 * Base for ProfileActivity that performs its Hilt injection. A listener added in the constructor
 * calls injectActivity() once a context is available. injectActivity() casts the activity
 * component to ProfileActivityInjector and passes the activity to its inject method. The component
 * manager is created on first demand and kept, and the default ViewModel factory is routed through
 * Hilt.
 */
package six.pack.abs.abc.workout.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Base activity that injects its dependencies once a context is available. */
public abstract class GeneratedProfileActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();

  /**
   * Written once under componentLock; volatile so readers outside the lock see the finished
   * object.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Guards against a second injection of the same instance; it is set before inject runs.
   */
  private boolean injected = false;

  GeneratedProfileActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Hook for subclasses; getComponentManager calls it at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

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

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((ProfileActivityInjector) generatedComponent()).inject((ProfileActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
