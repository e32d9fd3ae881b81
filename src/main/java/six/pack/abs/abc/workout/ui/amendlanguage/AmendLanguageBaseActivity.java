package six.pack.abs.abc.workout.ui.amendlanguage;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import language.AmendLanguageActivityInjector;

public abstract class AmendLanguageBaseActivity extends AppCompatActivity implements qa.b_2 {
    private final Object componentLock;
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private boolean injected;

    AmendLanguageBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        setupInjection();
    }

    /**
     * The callback registered here calls inject, which does its work only the first time.
     */
    private void setupInjection() {
        E(new d.b_2() {
            @Override
            public void a(Context context) {
                AmendLanguageBaseActivity.this.inject();
            }
        });
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    /**
     * Every view model factory request from this activity passes through this override, including
     * those from the lazy holders in subclasses.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return oa.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The field is volatile and there is a second null check inside the lock, so only one manager
     * is ever created. A thread that waited on the lock sees the manager the first thread built
     * and does not build another.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    /**
     * The injected flag makes injection run at most once per instance, even if the callback fires
     * again.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AmendLanguageActivityInjector) e()).injectAmendLanguageActivity((AmendLanguageActivity) qa.d_2.a(this));
        }
    }
}
