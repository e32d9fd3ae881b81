/*
 * Fragment base that wires Hilt injection into WelcomeFragment. On attach it builds a context
 * wrapper once and then injects once through the component from getComponentManager. getContext
 * and onGetLayoutInflater expose wrapped contexts, so lookups from this fragment resolve against
 * its component. The default view-model factory is delegated to Hilt's fragment factory.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base whose injectOnce casts UnsafeCasts.unsafeCast(this) to WelcomeFragment and passes it to the
 * component.
 */
public abstract class HiltFragmentBaseC extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Taken from the fix flag when the wrapper is made. When true, getContext returns the wrapper
     * even after the fragment detaches.
     */
    private boolean hiltAllowed;
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    /**
     * Package-private, so only classes in this package, such as WelcomeFragment, can extend it.
     */
    HiltFragmentBaseC() {}

    private void setupContextWrapper() {
        // The wrapper is made only once and kept across reattach; onAttach(Activity) therefore
        // checks that the activity is the same.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach, hiltAllowed is false, so a detached fragment gets null here,
        // like a plain Fragment.
        if (super.getContext() == null && !this.hiltAllowed) {
            return null;
        }
        setupContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets reads skip the lock after creation, and
        // the recheck inside stops a second manager from being made.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            // Set first, so that repeated onAttach calls on this instance, through either
            // overload, inject only once.
            this.injected = true;
            ((WelcomeFragmentInjector) generatedComponent()).injectWelcomeFragment((WelcomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails on attach to a different activity, because the existing wrapper is bound to the
        // earlier one. A null wrapper marks the first attach, so the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupContextWrapper();
        injectOnce();
    }
}
