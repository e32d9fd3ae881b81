package six.pack.abs.abc.workout.ui.harmful;

import androidx.activity.ComponentActivity;

import kc.m_2;

public final class HarmfulProductsActivity$CreationExtrasProvider extends m_2 implements jc.a_2 {
    final ComponentActivity activity;
    final jc.a_2 extrasProvider;

    public HarmfulProductsActivity$CreationExtrasProvider(jc.a_2 extrasProvider, ComponentActivity componentActivity) {
        super(0);
        this.extrasProvider = extrasProvider;
        this.activity = componentActivity;
    }

    @Override
    public final o0.a_2 invoke() {
        o0.a_2 extras;
        jc.a_2 provider = this.extrasProvider;
        return (provider == null || (extras = (o0.a_2) provider.invoke()) == null) ? activity.getDefaultViewModelCreationExtras() : extras;
    }
}
