/*
 * Connects a fragment to Hilt dependency injection and injects the MealContainerFragment subclass
 * once, through a fragment component that is built lazily. The fragment gets its component context
 * on attach. getContext and the layout inflater then hand out a wrapper in place of the raw host
 * context, so lookups and inflated views resolve against this fragment's component. Only
 * MealContainerFragment may extend this class, because inject casts this to it.
 */
package six.pack.abs.abc.workout.meal.container;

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

import mealcontainer.MealContainerFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseMealContainerFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach, then kept for the fragment's lifetime and tied to the first
     * host activity.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked lock in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, and androidx's onAttach(Context) also calls the
     * deprecated onAttach(Activity), so this flag limits injection to the first call.
     */
    private boolean injected = false;
    private boolean disableGetContext;

    BaseMealContainerFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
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
        // Returns null while the fragment is detached, unless the flag read in initContext says to
        // keep handing out the wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view models requested by this fragment through Hilt's factory, passing the
        // default factory along as its delegate.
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
        // Clones the inflater onto a wrapper bound to this fragment, so views inflated for it see
        // the fragment component in their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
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
            MealContainerFragmentInjector fragmentComponent = (MealContainerFragmentInjector) generatedComponent();
            MealContainerFragment fragment = (MealContainerFragment) UnsafeCasts.unsafeCast(this);
            fragmentComponent.injectMealContainerFragment(fragment);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Fails when the kept wrapper belongs to another activity, because a reattached fragment
        // would otherwise keep stale bindings. A first attach passes because componentContext is
        // still null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
