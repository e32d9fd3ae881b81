/*
 * Function0 that returns the activity's own ViewModelStore on each invoke. View models resolved
 * through it are therefore kept in that activity's store, not in a new one.
 */
package six.pack.abs.abc.workout.ui.harmful;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HarmfulProductsActivityViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public HarmfulProductsActivityViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
