package six.pack.abs.abc.workout.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.check.b_2;

/** Base activity that injects its dependencies once a context is available. */
public abstract class GeneratedSurveyActivity extends AppCompatActivity implements b_2 {
  private final Object componentLock = new Object();

  /**
   * Volatile so the double-checked creation below publishes a complete manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Keeps injection to a single run per instance.
   */
  private boolean injected = false;

  GeneratedSurveyActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Runs injection once a context is available, not in the constructor.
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
    // Flag first, so a nested call does not inject twice.
    if (!injected) {
      injected = true;
      ((SurveyActivityInjector) e()).inject((SurveyActivity) qa.d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return oa.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
