/*
 * Base for OnboardingActivity that wires it into Hilt. The constructor registers a
 * context-available listener; when that listener fires, the activity gets its activity component
 * and has it inject the OnboardingActivity instance. The component manager is built lazily on
 * first use and is shared by injection and generatedComponent(). The default ViewModel factory is
 * wrapped so view models can come from the Hilt graph.
 */
package six.pack.abs.abc.workout.onboarding;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.onboarding.OnboardingActivityInjector;

/** Base activity that injects its dependencies once a context is available. */
public abstract class GeneratedOnboardingActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();

  /**
   * Null until first requested; volatile so the double-checked locking in getComponentManager
   * publishes a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Set before the inject call, so a repeated or reentrant injectActivity() does nothing.
   */
  private boolean injected = false;

  GeneratedOnboardingActivity() {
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

  /**
   * Subclasses may override this to supply a different manager; getComponentManager calls it at
   * most once per instance.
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
      ((OnboardingActivityInjector) generatedComponent()).injectOnboardingActivity(
          (OnboardingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
