/*
 * Fragment base that wires Hilt injection into TrainingLevelFragment. On attach it creates a
 * context wrapper once and then injects once through the component from getComponentManager.
 * getContext and onGetLayoutInflater return wrapped contexts, so lookups from this fragment reach
 * its component. Its default view-model factory is passed through Hilt's fragment factory.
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
 * Hilt base whose injectOnce casts UnsafeCasts.unsafeCast(this) to TrainingLevelFragment for injection.
 */
public abstract class HiltFragmentBaseD extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Set from the fix flag when the wrapper is created. When true, getContext keeps returning the
     * wrapper once the fragment is detached.
     */
    private boolean hiltAllowed;
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    /**
     * Package-private, so only classes in this package, such as TrainingLevelFragment, can
     * subclass it.
     */
    HiltFragmentBaseD() {}

    private void setupContextWrapper() {
        // The wrapper is built once and survives reattach, which is why onAttach(Activity)
        // compares the activity against it.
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
        // Until the first attach, hiltAllowed is false, so a fragment without a host gets null, as
        // a plain Fragment does.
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
        // Double-checked locking: once the volatile field is set, reads bypass the lock, and the
        // inner check keeps concurrent callers from creating two managers.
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
            // Marked before the call, so a later onAttach on the same instance, through either
            // overload, does not repeat injection.
            this.injected = true;
            ((TrainingLevelFragmentInjector) generatedComponent()).injectTrainingLevelFragment((TrainingLevelFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when the fragment is attached to another activity, because the stored wrapper was
        // made for the first one. A null wrapper means this is the first attach.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupContextWrapper();
        injectOnce();
    }
}
