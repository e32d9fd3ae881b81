/*
 * Function0 that returns the activity's default ViewModelProvider.Factory. It looks the factory up
 * again on each invoke and does not keep it, so it reflects whatever
 * getDefaultViewModelProviderFactory returns at that moment.
 */
package six.pack.abs.abc.workout.ui.harmful;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HarmfulProductsActivityViewModelFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public HarmfulProductsActivityViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
