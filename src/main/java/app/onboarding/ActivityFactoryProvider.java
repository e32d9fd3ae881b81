package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kc.l_2;
import kc.m_2;

/**
 * Returns the activity's default factory, so view models are built with the activity's factory
 * rather than this fragment's own.
 */
public final class ActivityFactoryProvider extends m_2 implements jc.a_2 {

    final Fragment fragment;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory default_view_model_provider_factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        l_2.e(default_view_model_provider_factory, "requireActivity().defaultViewModelProviderFactory");
        return default_view_model_provider_factory;
    }
}
