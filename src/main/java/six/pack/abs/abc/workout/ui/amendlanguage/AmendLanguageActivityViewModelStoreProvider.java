/*
 * A zero-argument function that ViewModelLazy calls for the store that holds the view model.
 * Returning the activity's own ViewModelStore keeps the view model across configuration changes
 * and clears it when the activity finishes.
 */
package six.pack.abs.abc.workout.ui.amendlanguage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AmendLanguageActivityViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public AmendLanguageActivityViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
