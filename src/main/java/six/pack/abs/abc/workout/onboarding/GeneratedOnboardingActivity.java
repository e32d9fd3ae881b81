package six.pack.abs.abc.workout.onboarding;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.onboarding.OnboardingActivityInjector;

import app.check.b_2;

/** Base activity that injects its dependencies once a context is available. */
public abstract class GeneratedOnboardingActivity extends AppCompatActivity implements b_2 {
  private final Object componentLock = new Object();

  /**
   * Volatile so the double-checked creation in getComponentManager hands other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Makes injectActivity run the injection at most once, even if the context listener fires again.
   */
  private boolean injected = false;

  GeneratedOnboardingActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Injection is deferred to this listener, which runs once a context is available, not done in
    // the constructor.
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
    // The flag is set before injecting, so a re-entrant call does nothing.
    if (!injected) {
      injected = true;
      ((OnboardingActivityInjector) e()).injectOnboardingActivity(
          (OnboardingActivity) qa.d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return oa.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
