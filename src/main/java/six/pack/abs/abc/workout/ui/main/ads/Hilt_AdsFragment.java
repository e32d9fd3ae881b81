/*
 * Connects AdsFragment to Hilt. getContext and onGetLayoutInflater hand out wrappers built by
 * FragmentComponentManager, so views inflated for this fragment get the component context.
 * componentManager creates its manager lazily under a lock. Both onAttach overloads run
 * initContext before inject, and inject casts the component to AdsFragmentInjector to fill the
 * fragment's members.
 */
package six.pack.abs.abc.workout.ui.main.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AdsFragment, in the form of the app's other Hilt fragment bases: it wraps the host
 * context, holds one component manager and injects members once, on attach.
 */
public abstract class Hilt_AdsFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built by the first initContext call and kept afterwards, so every later getContext returns
     * the same wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the unlocked first read in componentManager sees a fully built manager from
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, and this flag stops the second call from injecting
     * again.
     */
    private boolean injected = false;
    /**
     * Set in initContext from the host context and read by getContext to decide what to return
     * while detached.
     */
    private boolean disableGetContext;

    Hilt_AdsFragment() {
        super();
    }

    private void initContext() {
        // Only the first call builds the wrapper; later calls keep it even if super.getContext()
        // has changed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        // While detached, this returns null like a plain fragment. If the fix flag was disabled,
        // it instead keeps returning the wrapper made on the earlier attach, because initContext
        // then does nothing.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the platform default factory to Hilt's DefaultViewModelFactories, which returns
        // the factory this fragment's view models are built with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // initContext runs before inject, so the wrapper exists by the time members are set.
        initContext();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext keeps the inflater's settings but swaps its context for the component
        // wrapper, which views inflated through it then receive.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook, called at most once under componentManagerLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a nested inject during injection
            // returns at once.
            injected = true;
            ((AdsFragmentInjector) generatedComponent()).injectAdsFragment((AdsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Lets through the first attach, when the wrapper is still null, and a reattach to the
        // same activity. Attaching to a different activity fails the state check, because the
        // wrapper stays bound to the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
