package six.pack.abs.abc.workout.subscription;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import paywall.DesignSubscriptionActivityInjector;

import app.check.b_2;

/** Base activity that injects its dependencies once a context is available. */
public abstract class GeneratedDesignSubscriptionActivity extends AppCompatActivity implements b_2 {
  private final Object componentLock = new Object();

  /**
   * Volatile so the double-checked creation below publishes a complete manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Keeps injection to a single run per activity instance.
   */
  private boolean injected = false;

  GeneratedDesignSubscriptionActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Injection waits for this listener, which runs once a context is available.
    E(new d.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object e() {
    return getComponentManager().generatedComponent();
  }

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
    // The flag is set before injecting, so a nested call does nothing.
    if (!injected) {
      injected = true;
      ((DesignSubscriptionActivityInjector) e()).inject((DesignSubscriptionActivity) qa.d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return oa.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
