package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.o0_2;

import dagger.hilt.android.internal.managers.g_2;

import app.check.b_2;
import app.check.c_2;
import app.check.d_2;

/**
 * The constructor is package-private, so only classes in app.ui2 can extend this fragment.
 */
public abstract class ComponentFragment extends Fragment implements b_2 {
    /**
     * Created once, then reused for every getContext call.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so a thread that skips the lock still sees a fully built manager.
     */
    private volatile g_2 componentManager;
    private boolean injected;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;

    ComponentFragment() {
    }

    /**
     * injected holds the result of la.a_2.a, taken when the wrapper was first built.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            injected = la.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object e() {
        return componentManager().e();
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    /**
     * Both onAttach overloads call this. The flag makes injection run once per instance.
     */
    protected void inject() {
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((FragmentInjector) e()).inject((ExecutingFragment) d_2.a(this));
    }

    @Override // androidx.fragment.app.Fragment
    public o0_2.b_2 getDefaultViewModelProviderFactory() {
        return oa.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, or when reattaching to the same activity. A different
        // activity fails the check.
        c_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Returns a clone, so the inflater from super is left unchanged.
        return onGetLayoutInflater.cloneInContext(g_2.c(onGetLayoutInflater, this));
    }

    public final g_2 componentManager() {
        // Double-checked: createComponentManager runs at most once, even with concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only before attach when injected is false. Otherwise it returns the
        // wrapper, never the raw context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
