/*
 * Base fragment that connects the statistics fragment to Hilt injection. On attach it wraps the
 * host context in a component-aware ContextWrapper, then injects the fragment once through
 * StatisticsFragmentComponent. getContext and the layout inflater hand out wrapped contexts, so
 * views inflated here can reach the fragment's component. The component manager is created lazily
 * under a lock and then kept for the fragment's lifetime.
 */
package six.pack.abs.abc.workout.ui.main.statistics;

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

import di.StatisticsFragmentComponent;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach; after that, the same wrapper is reused.
     */
    private ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is first built. When true, getContext keeps
     * returning the wrapper even after the base context becomes null.
     */
    private boolean contextInitialized;
    /**
     * volatile so that the unlocked first check in componentManager() sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Stops a second attach from injecting again.
     */
    private boolean injected;

    HiltBaseFragment(int contentResId) {
        super(contentResId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable so a subclass can supply its own manager. The double check in componentManager()
     * means it runs at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager((Fragment)this);
    }

    private void ensureComponent() {
        // Only the first call builds the wrapper; later calls return without changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment)this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, with no base context, this returns null like a plain fragment. Otherwise
        // it returns the wrapper, building it if needed.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        this.ensureComponent();
        return (Context)this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view-model factories, with the fragment's own default factory as the
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads run the same steps: wrap first, then inject. inject() ignores
        // repeat calls.
        this.ensureComponent();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater super_result = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a component-aware context, so views inflated for this
        // fragment see its component.
        return super_result.cloneInContext(FragmentComponentManager.createContextWrapper(super_result, (Fragment) this));
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injection starts, so a re-entrant call made during injection
            // is skipped too.
            this.injected = true;
            ((StatisticsFragmentComponent)this.generatedComponent()).inject((StatisticsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeated attach must come from the activity the existing wrapper already points to; a
        // different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity((Context)contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponent();
        this.inject();
    }
}
