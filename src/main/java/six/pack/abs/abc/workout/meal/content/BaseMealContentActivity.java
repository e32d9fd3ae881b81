package six.pack.abs.abc.workout.meal.content;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mealcontent.MealContentActivityInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MealContentActivity. It keeps one component manager and injects members once, as soon
 * as a context is available.
 */
public abstract class BaseMealContentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    // Generated instance of an Hilt component. Hold it to not regenerate components for every call
    // to #componentManager.
    private volatile ActivityComponentManager componentManager;

    // Used to make sure that createComponentManager is only called once.
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    BaseMealContentActivity() {
        super();
        setupInjection();
    }

    // Injects as soon as a context becomes available.
    private void setupInjection() {
        // The listener is registered from the constructor, before any lifecycle call, so it is
        // already in place when the first context arrives.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The component is created lazily on the first call, through componentManager().
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // The volatile field plus the locked re-check mean that concurrent first calls still share
        // one manager.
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
     * Creates a new component manager to be stored and reused for the Activity. This will be
     * called just once when {@link #componentManager()} is invoked the first time in this Activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects the activity's members once, through the generated component.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set first, so if the callback fires again, or injection throws,
            // injection is not repeated.
            injected = true;
            MealContentActivityInjector activityComponent = (MealContentActivityInjector) generatedComponent();
            MealContentActivity activity = (MealContentActivity) UnsafeCasts.unsafeCast(this);
            activityComponent.injectMealContentActivity(activity);
        }
    }
}
