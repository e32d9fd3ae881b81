/*
 * Gives a fragment Hilt dependency injection. On attach, it wraps the host context in a component
 * context and injects itself once through the generated component as a MealPlanFragment. The
 * component manager is created lazily under componentLock, and generatedComponent delegates to it.
 * Afterwards getContext returns the wrapper, and onGetLayoutInflater clones inflaters into a
 * wrapper so inflated views see the component. The default ViewModel factory is passed through
 * Hilt's fragment factory.
 */
package six.pack.abs.abc.workout.meal.plan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import mealplan.MealPlanInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    private         ContextWrapper componentContext;
    private         boolean        contextChecked;
    private volatile FragmentComponentManager componentManager;

    /**
     * The layout id goes to the Fragment constructor, which inflates that layout as the fragment's
     * view by default.
     */
    BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
    
    private final    Object  componentLock = new Object();
    private          boolean injected      = false;
    
    
    // Init
    private void initContext() {
        // The null check makes repeated calls keep the first wrapper, since both onAttach
        // overloads call this.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this);
            // Whether the getContext fix is disabled is read only once, when the wrapper is first
            // built.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    
    // Nullable
    @Override
    public Context getContext() {
        // Once super.getContext() is null, for example after detach, the cached wrapper is still
        // returned only when contextChecked is true; otherwise the result is null.
        if (super.getContext() != null || contextChecked) {
            initContext();
            return componentContext;
        }
        return null;
    }
    
    // Get ViewModel Factory
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                factory
        );
    }
    
    /*
     * Overrides of fragment lifecycle methods. *
     */
    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set before initContext builds
        // the wrapper from it.
        super.onAttach(context);
        initContext();
        inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a component wrapper gives views inflated through it a context
        // that carries this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
    
    /*
     * Dependency injection helpers. *
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built manager, and the second check under the lock stops two threads creating two
        // managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    /**
     * Subclasses may override this to supply a different manager; it is called at most once per
     * instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    /**
     * Injects this fragment through the generated component, only once; called from both
     * onAttach variants.
     */
    protected void inject() {
        // The flag makes injection happen once even when both onAttach overloads run for the same
        // attach.
        if (!injected) {
            injected = true;
            ((MealPlanInjector) generatedComponent()).injectMealPlan((MealPlanFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment attached again to another activity must not reuse the old context.
        ContextWrapper wrapperContext = componentContext;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(
                wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContext();
        inject();
    }
}
