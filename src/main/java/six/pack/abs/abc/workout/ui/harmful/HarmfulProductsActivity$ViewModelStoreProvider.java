package six.pack.abs.abc.workout.ui.harmful;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HarmfulProductsActivity$ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public HarmfulProductsActivity$ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
