/*
 * Base fragment that connects itself to Hilt dependency injection. On attach it wraps the host
 * context in a component-aware ContextWrapper and then injects itself once through
 * FragmentInjector. The component comes from a manager that componentManager() creates lazily.
 * getContext() and onGetLayoutInflater() hand out wrapped contexts, so views and lookups see the
 * fragment's component, and the default ViewModel factory is routed through Hilt.
 */
package app.ui2;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first attach and kept afterwards; getContext() returns this wrapper instead of the
     * raw host context.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the double-checked locking in componentManager() publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected;
    private final Object componentLock = new Object();
    /**
     * Guards inject() so that a second onAttach call does not inject the fragment again.
     */
    private boolean injectionDone = false;

    ComponentFragment() {
    }

    /**
     * injected holds FragmentGetContextFix.isFragmentGetContextFixDisabled, taken when the wrapper was
     * first built.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (this.injectionDone) {
            return;
        }
        // Set before the injection call, so any later call to inject() returns at once.
        this.injectionDone = true;
        ((FragmentInjector) generatedComponent()).inject((ExecutingFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects re-attaching to a different Activity, because the wrapper built on first attach
        // stays bound to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext yields an inflater whose context is the component wrapper, so inflated
        // views can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check, made inside the lock, stops two threads that both saw
                // null from each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null while the fragment is detached, unless the get-context fix was disabled at
        // attach; otherwise it returns the kept wrapper, building it first if needed.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
