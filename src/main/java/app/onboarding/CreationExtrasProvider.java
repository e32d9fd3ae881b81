package app.onboarding;

import androidx.fragment.app.Fragment;

import kc.l_2;
import kc.m_2;

/**
 * Uses the supplied provider's extras when the provider exists and returns non-null. Otherwise it
 * uses the activity's defaults.
 */
public final class CreationExtrasProvider extends m_2 implements jc.a_2 {

    final jc.a_2 listener;
    final Fragment fragment;

    public CreationExtrasProvider(jc.a_2 buttonClickListener, Fragment fragment) {
        super(0);
        this.listener = buttonClickListener;
        this.fragment = fragment;
    }

    @Override
    public final o0.a_2 invoke() {
        o0.a_2 extras;
        jc.a_2 buttonClickListener = this.listener;
        // WelcomeFragment passes null here, so for it this always falls through to the activity
        // extras.
        if (buttonClickListener != null && (extras = (o0.a_2) buttonClickListener.invoke()) != null) {
            return extras;
        }
        o0.a_2 default_view_model_creation_extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        l_2.e(default_view_model_creation_extras, "requireActivity().defaultViewModelCreationExtras");
        return default_view_model_creation_extras;
    }
}
