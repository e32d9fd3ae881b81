/*
 * Base fragment that injects dependencies into the weight chart fragment when it attaches. It
 * hands out a context wrapper built around the host context, so callers of getContext and the
 * layout inflater go through the fragment's component. Both onAttach variants build the wrapper
 * first and then call inject(), which casts the generated component to the fragment's injector and
 * passes this fragment once, guarded by a flag. The component manager is built lazily at most once
 * under a lock, and the ViewModel factory is wrapped by Hilt's fragment factory.
 */
package six.pack.abs.abc.workout.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WeightChartFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach or getContext call and reused after that; the state check in
     * onAttach(Activity) relies on it still pointing at the first host activity.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Read from the host context when the wrapper is built. When it is true, getContext keeps
     * returning the wrapper even after the superclass context has become null.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    Hilt_WeightChartFragment() {
        super();
    }

    Hilt_WeightChartFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        // Only the first call, while the wrapper is still null, builds it. The wrapper and the
        // flag therefore stay tied to the first context seen.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * @return The component managing injection for this Fragment.
     */
    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * Returns a {@link ContextWrapper} for injection. {@code null} if {@code super.getContext()}
     * returns {@code null} and the context fix is not disabled.
     */
    @Override
    @Nullable
    public Context getContext() {
        // Before attach or after detach the superclass context is null. In that case the method
        // returns null instead of a stale wrapper, unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * @return A stable reference to the FragmentComponentManager.
     */
    public final FragmentComponentManager getComponentManager() {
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
     * Creates the component manager for this Fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the generated component used for injection.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A fragment attached to a different activity would still hold a wrapper around the old
        // one. The check passes only if no wrapper exists yet or the wrapper resolves to this same
        // activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Inject this Fragment.
     */
    protected void inject() {
        // Both onAttach overloads can run during one attach, and the fragment can attach again
        // later; the flag keeps injection to a single pass.
        if (!injected) {
            injected = true;
            ((WeightChartFragment_GeneratedInjector)generatedComponent())
                    .injectWeightChartFragment((WeightChartFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater means views inflated by this fragment receive the fragment's
        // context wrapper instead of the plain activity context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
