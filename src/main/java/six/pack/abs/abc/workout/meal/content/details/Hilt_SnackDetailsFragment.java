/*
 * Gives SnackDetailsFragment its Hilt dependencies. On attach it wraps the host context, creates
 * one FragmentComponentManager lazily and injects members once through
 * SnackDetailsFragmentInjector. getContext and the layout inflater return wrapped contexts, so
 * views and view models built from them reach the fragment's component. Both onAttach forms share
 * the injected flag and the context wrapper, and both can run for one attach.
 */
package six.pack.abs.abc.workout.meal.content.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import mealcontent.SnackDetailsFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SnackDetailsFragment, in the form of the other meal fragments' Hilt bases: it wraps the host
 * context, holds one component manager and injects members once.
 */
public abstract class Hilt_SnackDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once in initContext from the host context; stays null until the fragment first has a
     * host context.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the double-checked lock in componentManager makes a fully built manager visible
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject to a single run when both the Activity and Context forms of onAttach are
     * called.
     */
    private boolean injected = false;
    private boolean disableGetContext;

    Hilt_SnackDetailsFragment() {
        super();
    }

    private void initContext() {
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
        // With no host attached and the fix flag off, returns null instead of wrapping a null
        // context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper that knows this fragment, so inflated views can reach
        // its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // First read skips the lock once the manager is set; the second read inside the lock stops
        // two threads from creating two managers.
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

    protected void inject() {
        if (!injected) {
            injected = true;
            // Requires the component from the manager to implement SnackDetailsFragmentInjector,
            // or this cast throws.
            SnackDetailsFragmentInjector fragmentComponent = (SnackDetailsFragmentInjector) generatedComponent();
            SnackDetailsFragment fragment = (SnackDetailsFragment) UnsafeCasts.unsafeCast(this);
            fragmentComponent.injectSnackDetailsFragment(fragment);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity fails here, because the wrapped context and the
        // injected members belong to the first host.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
