/*
 * Supplies creation extras for a view model. It prefers the extras returned by an optional
 * function and otherwise falls back to the host activity's default extras.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    final Function0 listener;
    final Fragment fragment;

    public CreationExtrasProvider(Function0 buttonClickListener, Fragment fragment) {
        super(0);
        this.listener = buttonClickListener;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 buttonClickListener = this.listener;
        // The fallback is taken when the function is null or when it returns null. WelcomeFragment
        // passes null, so it always gets the activity's extras, which requires the fragment to be
        // attached.
        if (buttonClickListener != null && (extras = (CreationExtras) buttonClickListener.invoke()) != null) {
            return extras;
        }
        CreationExtras default_view_model_creation_extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(default_view_model_creation_extras, "requireActivity().defaultViewModelCreationExtras");
        return default_view_model_creation_extras;
    }
}
