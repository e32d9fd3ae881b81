/*
 * Zero-argument function that gives ViewModelLazy the activity's ViewModelStore. The ViewModel
 * therefore lives in, and is reused from, that activity's store.
 */
package six.pack.abs.abc.workout.ui.selectlanguage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        // Read on each call, so it reflects the store held by the activity at that moment.
        return this.activity.getViewModelStore();
    }

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
