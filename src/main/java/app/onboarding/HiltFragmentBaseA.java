/*
 * Fragment base that wires Hilt injection into LoadingFragment. On attach it wraps the host
 * context once and then injects once through the component returned by getComponentManager.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so lookups from this fragment
 * reach its component. The default view-model factory is routed through Hilt's fragment factory.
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
 * Hilt base whose injectOnce casts UnsafeCasts.unsafeCast(this) to LoadingFragment and hands it to the
 * component.
 */
public abstract class HiltFragmentBaseA extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Read from the fix flag when the wrapper is created. When true, getContext keeps returning
     * the wrapper after the fragment detaches.
     */
    private boolean hiltAllowed;
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void setupContextWrapper() {
        // The wrapper is built only once and is reused on reattach, which is why
        // onAttach(Activity) checks that the activity is the same.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach, hiltAllowed is still false, so this returns null just as a
        // plain Fragment would.
        if (super.getContext() == null && !hiltAllowed) {
            return null;
        }
        setupContextWrapper();
        return contextWrapper;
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager is set, and the second check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before the call, so a later onAttach on this instance, through either overload,
            // skips injection.
            injected = true;
            ((AnimatingFragmentInjector) generatedComponent()).injectAnimatingFragment(
                    (LoadingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if the fragment is reattached to a different activity, because the saved wrapper
        // still points at the first one. A null wrapper means this is the first attach, so the
        // check passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupContextWrapper();
        injectOnce();
    }
}
