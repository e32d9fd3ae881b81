/*
 * Provides a fragment base that owns a lazily created Hilt component manager, wraps the host
 * context so lookups reach that component, and injects itself once on attach. Both onAttach
 * overloads create the wrapper and then inject, while getContext, the layout inflater and the
 * default view-model factory all route through the same component. The injected flag and the
 * context wrapper last for the fragment's life, so attaching to a different activity fails the
 * state check.
 */
package weight.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltWeightFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once from the first host context and reused afterwards; getContext returns it in place
   * of the raw host context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read once when the wrapper is made; when true, getContext keeps returning the wrapper even
   * after the host context is gone.
   */
  private boolean needsContextWrapper;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltWeightFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void attachContextWrapper() {
    if(contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Component getter.
   *
   * @return the component of this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a host context the wrapper is only handed out when the utility asks for it.
    if(super.getContext() == null && !needsContextWrapper)  {
      return null;
    } else {
      attachContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    attachContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context tied to this fragment's component, so they resolve
    // dependencies through it.
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked creation on a private lock object, so the manager is built only once even
    // with concurrent callers.
    if(componentManagerInstance == null) {
      synchronized(componentLock) {
        if(componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates a new component manager.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if(!injected) {
      // The flag is set before injecting, so a later onAttach call skips injection; the cast
      // requires the concrete instance to be a WeightChartFragment.
      injected = true;
      ((WeightFragmentInjector) generatedComponent()).inject((WeightChartFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must belong to the activity being attached.
    Preconditions.checkState(
        contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    attachContextWrapper();
    injectIfNeeded();
  }
}
