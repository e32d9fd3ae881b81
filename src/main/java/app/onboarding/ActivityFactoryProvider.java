/*
 * Zero-argument function that returns the host activity's default view-model factory each time it
 * is invoked, so view models requested through it are built by the activity's factory.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements Function0 {

    final Fragment fragment;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws when the fragment is not attached, so invoke must run only after
        // attachment.
        ViewModelProvider.Factory default_view_model_provider_factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(default_view_model_provider_factory, "requireActivity().defaultViewModelProviderFactory");
        return default_view_model_provider_factory;
    }
}
