package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kc.l_2;
import kc.m_2;

/**
 * Supplies the activity's ViewModelStore. requireActivity throws if the fragment is not attached.
 */
public final class ActivityStoreProvider extends m_2 implements jc.a_2 {

    final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        l_2.e(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
