/*
 * Gives LeaderboardFragment Hilt injection by wrapping the fragment's context and inflater and
 * injecting fields on attach. A FragmentComponentManager, created lazily and once behind a lock,
 * supplies the generated component, and inject casts that component to LeaderboardFragmentInjector
 * and runs it once per instance. Each onAttach builds the context wrapper before injecting.
 * getContext and onGetLayoutInflater hand out contexts wrapped by
 * FragmentComponentManager.createContextWrapper, so views and lookups made through them reach the
 * fragment's component. The default ViewModel factory is routed through Hilt's
 * DefaultViewModelFactories.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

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

import injection.LeaderboardFragmentInjector;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * This lock guards the one-time creation of componentManager in getComponentManager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * The field is volatile so that the unlocked first check in getComponentManager sees a fully
     * built manager published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * The flag is set before the injector runs, so injection happens at most once even though both
     * onAttach overloads call inject.
     */
    private boolean injected = false;
    /**
     * This is the wrapped context, built on first need and then reused by getContext.
     */
    private ContextWrapper baseContext;
    /**
     * The value is read from FragmentGetContextFix only when the wrapper is first built. While it
     * is true, getContext returns the wrapper even after the fragment has lost its own context,
     * and it starts false.
     */
    private boolean hasHiltContext;

    /**
     * The constructor is package-private, so only classes in this package can extend it. The
     * layout id goes to Fragment, which inflates it as the content view.
     */
    HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Initializes base context if needed.
     */
    private void ensureContextWrapper() {
        // The wrapper is built once, and later calls keep the first wrapper and flag.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the generated component.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the wrapped context, or null while the fragment has no context.
     */
    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and the flag is false, so the method
        // returns null instead of building a wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }

        ensureContextWrapper();
        return baseContext;
    }

    /**
     * Returns a layout inflater bound to the wrapped context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around the original inflater's context, so views inflated
        // through it can reach the fragment's component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the fragment's own default factory, which serves as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Lazily creates the component manager.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking means only the first caller takes the lock, and the second null
        // check stops two threads from each creating a manager.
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
     * Creates the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        // This is an overridable hook, and because getComponentManager is final and locked, it is
        // called at most once per instance.
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection, so getContext already has a wrapped context for
        // anything the injected code asks for.
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The fragment must not be re-attached to a different activity.
        ContextWrapper wrapper = baseContext;
        // The check only applies once a wrapper exists. A second attach must resolve to the same
        // activity, or this throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        inject();
    }

    protected void inject() {
        // Later calls from a second onAttach return without injecting again.
        if (!injected) {
            injected = true;
            LeaderboardFragmentInjector injector = (LeaderboardFragmentInjector) generatedComponent();
            // unsafeCast assumes this instance is a LeaderboardFragment, so any other subclass
            // fails here with a ClassCastException.
            LeaderboardFragment fragment = (LeaderboardFragment) UnsafeCasts.unsafeCast(this);
            injector.injectLeaderboardFragment(fragment);
        }
    }
}
