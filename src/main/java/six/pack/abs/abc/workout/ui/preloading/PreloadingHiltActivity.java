package six.pack.abs.abc.workout.ui.preloading;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.preloading.PreloadingActivity2;

import di.PreloadingActivityInjector;

public abstract class PreloadingHiltActivity extends PreloadingActivity2 implements qa.b_2 {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    PreloadingHiltActivity() {
        // Registered in the constructor so the injecting callback is in place before it can be
        // called with a context.
        setupInjection();
    }

    private void setupInjection() {
        E(new d.b_2() {
            @Override
            public void a(Context context) {
                PreloadingHiltActivity.this.inject();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked creation. Because the field is volatile, the unlocked read sees a fully
        // built manager, and only one is ever created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag limits injection to a single run even if the callback is called again.
        if (!injected) {
            injected = true;
            ((PreloadingActivityInjector) e()).injectPreloadingActivity((PreloadingActivity) qa.d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return componentManager().e();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return oa.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
