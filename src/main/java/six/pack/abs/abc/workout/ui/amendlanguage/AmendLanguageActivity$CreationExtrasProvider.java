package six.pack.abs.abc.workout.ui.amendlanguage;

import androidx.activity.ComponentActivity;

import kc.m_2;

public final class AmendLanguageActivity$CreationExtrasProvider extends m_2 implements jc.a_2 {
    final ComponentActivity activity;
    final jc.a_2 extrasProvider;

    public AmendLanguageActivity$CreationExtrasProvider(jc.a_2 extrasProvider, ComponentActivity componentActivity) {
        super(0);
        this.extrasProvider = extrasProvider;
        this.activity = componentActivity;
    }

    @Override
    public final o0.a_2 invoke() {
        o0.a_2 extras;
        jc.a_2 provider = this.extrasProvider;
        // Falls back to the activity's default creation extras when there is no provider, or when
        // the provider yields null. Both activities pass a null provider.
        return (provider == null || (extras = (o0.a_2) provider.invoke()) == null) ? activity.getDefaultViewModelCreationExtras() : extras;
    }
}
