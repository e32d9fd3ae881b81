/*
 * Wires dependency injection into the subscription activity: each constructor registers a
 * context-available listener that calls inject(), which casts generatedComponent() to c_2 and
 * hands the activity, passed through d_2.a, to the component's g method. The component manager
 * behind generatedComponent() is created lazily and only once, under a lock, and the injected flag
 * keeps inject() to one run per instance.
 */
package six.pack.abs.abc.workout.subscription;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;

import e9.b;
import e9.d_2;

public abstract class Hilt_DesignSubscriptionActivity extends AppCompatActivity implements b {
  /**
   * Volatile so that a thread which finds it non-null outside the lock sees a fully built object.
   */
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();
  /**
   * Set before the component call, so repeated context callbacks inject only once.
   */
  private boolean injected = false;

  Hilt_DesignSubscriptionActivity() {
    _initHiltInternal();
  }

  Hilt_DesignSubscriptionActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  public b componentManager() {
    return getComponentManager();
  }

  /**
   * The {@link a_2} contains all dependency information for the activity which is used to create
   * the activity instance.
   */
  public final a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock because two threads may both have seen null above.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      c_2 component = ((c_2) generatedComponent());
      // The cast needs the runtime object to be a DesignSubscriptionActivity subclass, otherwise
      // it throws ClassCastException.
      DesignSubscriptionActivity designSubscriptionActivity = (DesignSubscriptionActivity) d_2.a(this);
      component.g(designSubscriptionActivity);
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return c9.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
