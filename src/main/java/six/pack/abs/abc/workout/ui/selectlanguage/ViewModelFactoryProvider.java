/*
 * Zero-argument function that supplies ViewModelLazy with the activity's default ViewModel
 * factory. It is evaluated only when the ViewModel is first requested.
 */
package six.pack.abs.abc.workout.ui.selectlanguage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // For subclasses of the Hilt-style base activities, this returns their overridden wrapped
        // factory.
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
