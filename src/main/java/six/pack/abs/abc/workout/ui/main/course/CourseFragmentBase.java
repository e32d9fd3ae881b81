/*
 * Base fragment that connects CourseFragment to its dependency component. On attach it wraps the
 * host context with FragmentComponentManager, then calls inject(), which obtains the component
 * through the lazily built manager and casts it to CourseFragmentInjector. getContext,
 * onGetLayoutInflater and the default ViewModel factory all hand out wrapped objects, so views and
 * ViewModels created later reach the same component. The wrapper must exist before inject() runs,
 * which is why both attach overloads build it first.
 */
package six.pack.abs.abc.workout.ui.main.course;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.CourseFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CourseFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the wrapper after the host context is gone.
   */
  private boolean fromHiltContext;

  private boolean injected = false;

  /**
   * The layout id goes to Fragment, which inflates it as this fragment's view.
   */
  CourseFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Builds the wrapper only once per instance; later attaches reuse the first one, and
   * onAttach(Activity) checks that the activity has not changed.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so null is returned; after detach,
    // super.getContext() is null and the existing wrapper is returned only if the flag read at
    // attach was true.
    if (super.getContext() == null && !fromHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeated attach must come from the same activity as the existing wrapper, otherwise
    // checkState throws with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapped context lets views inflated by this fragment reach the
    // same component as the fragment.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  /** Lazily creates the component manager, at most once. */
  public final FragmentComponentManager getComponentManager() {
    // Checked once without the lock for speed and again inside it, so concurrent callers never
    // build two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Injects the fragment the first time it is attached. */
  protected void inject() {
    // The flag is set before injecting, so the two onAttach overloads, which can both run during
    // one attach, inject only once.
    if (!injected) {
      injected = true;
      ((CourseFragmentInjector) generatedComponent()).injectCourseFragment((CourseFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
