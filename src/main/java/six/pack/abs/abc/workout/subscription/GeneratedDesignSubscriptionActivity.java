/*
 * Base for DesignSubscriptionActivity that hooks it into Hilt injection. A context-available
 * listener registered in the constructor has the activity ask its component, viewed as a
 * DesignSubscriptionActivityInjector, to inject it once a context exists. One
 * ActivityComponentManager is created lazily and reused for every generatedComponent() call. View
 * models requested without an explicit factory go through Hilt's activity factory, which wraps the
 * superclass factory.
 */
package six.pack.abs.abc.workout.subscription;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import paywall.DesignSubscriptionActivityInjector;

/** Base activity that injects its dependencies once a context is available. */
public abstract class GeneratedDesignSubscriptionActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();

  /**
   * Set lazily under componentLock; volatile so the unlocked first read sees either null or a
   * complete manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Flipped before injecting, so injection runs once per instance.
   */
  private boolean injected = false;

  GeneratedDesignSubscriptionActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    // The fast path skips the lock once the manager exists; the second check inside the lock stops
    // two threads from each creating one.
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
      ((DesignSubscriptionActivityInjector) generatedComponent()).inject((DesignSubscriptionActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
