/*
 * A zero-argument function that ViewModelLazy calls to get the view model factory. It returns the
 * activity's default factory, which for AmendLanguageActivity is the Hilt-wrapped factory from
 * AmendLanguageBaseActivity.
 */
package six.pack.abs.abc.workout.ui.amendlanguage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AmendLanguageActivityViewModelFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public AmendLanguageActivityViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
