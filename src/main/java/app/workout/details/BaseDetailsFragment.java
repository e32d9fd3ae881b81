/*
 * Gives a bottom sheet a Hilt context wrapper and one-time member injection. Both onAttach
 * overloads build the wrapper from the host context and then inject. getContext and
 * generatedComponent route callers through that wrapper and the lazily created component manager.
 * Injection casts this to ExecutingDetailsFragment.
 */
package app.workout.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of ExecutingDetailsFragment: a bottom sheet with a Hilt context wrapper, injected once through
 * ExecutingDetailsFragmentInjector, whose default view model factory can build Hilt view models
 * (ExecutingDetailsViewModel).
 */
public abstract class BaseDetailsFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built. When true, getContext keeps returning
   * the wrapper even after the host context is gone.
   */
  private boolean needsContextWrapper;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseDetailsFragment() {
    super();
  }

  private void attachContextWrapper() {
    // Only the first wrapper is kept, and a later attach reuses it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, or once the host context is gone while the flag is false, this yields null
    // rather than a wrapper.
    if (super.getContext() == null && !needsContextWrapper) {
      return null;
    }
    attachContextWrapper();
    return contextWrapper;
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeated attach must come from the activity that owns the existing wrapper; otherwise this
    // throws.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views are inflated through a wrapper bound to this fragment, not through the bare host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field means concurrent first calls still create only
    // one manager.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerInstance;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the call, so the two attach paths, or an injection that throws,
      // never inject twice.
      injected = true;
      ((ExecutingDetailsFragmentInjector) generatedComponent()).injectExecutingDetailsFragment((ExecutingDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
