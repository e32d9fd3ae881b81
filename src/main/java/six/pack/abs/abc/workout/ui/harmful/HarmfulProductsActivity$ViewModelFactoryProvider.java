package six.pack.abs.abc.workout.ui.harmful;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kc.m_2;

public final class HarmfulProductsActivity$ViewModelFactoryProvider extends m_2 implements jc.a_2 {
    final ComponentActivity activity;

    public HarmfulProductsActivity$ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
