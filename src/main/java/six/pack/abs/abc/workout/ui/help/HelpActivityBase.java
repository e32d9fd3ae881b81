package six.pack.abs.abc.workout.ui.help;

import android.content.Context;

import androidx.lifecycle.o0_2;

import app.check.b_2;

import tg.HelpActivityInjector;

/**
 * Base for HelpActivity that owns its Hilt component manager and injects it once.
 */
public abstract class HelpActivityBase extends androidx.appcompat.app.d_2 implements b_2 {

    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    HelpActivityBase() {
        // Injection is hooked in from the constructor, before any subclass code can use injected
        // fields.
        setupInjectCallback();
    }

    private void setupInjectCallback() {
        E(new d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public o0_2.b_2 getDefaultViewModelProviderFactory() {
        return oa.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // Double-checked locking: the volatile field makes sure the manager is created only once
        // and seen fully built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void inject() {
        // Guards against the callback injecting more than once.
        if (!injected) {
            injected = true;
            ((HelpActivityInjector) e()).inject((HelpActivity) qa.d_2.a(this));
        }
    }
}
