package six.pack.abs.abc.workout.ui.harmful;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kc.m_2;

public final class HarmfulProductsActivity$ViewModelStoreProvider extends m_2 implements jc.a_2 {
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
