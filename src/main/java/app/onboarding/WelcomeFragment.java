/*
 * Welcome page of onboarding. It inflates its layout through a view binding and uses an
 * OnboardingViewModel held by the host activity. Injection is done by HiltFragmentBaseC on attach,
 * before the view is created.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.binding.ImageItemBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import six.pack.abs.abc.workout.onboarding.OnboardingViewModel;

public final class WelcomeFragment extends HiltFragmentBaseC {

    private ImageItemBinding binding;
    /**
     * Created lazily on first access; until then no view model is requested.
     */
    private final Lazy viewModel;

    public WelcomeFragment() {
        // The store, extras and factory all come from the activity, so the view model is scoped to
        // the activity rather than to this fragment.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new ActivityStoreProvider(this), new CreationExtrasProvider(null, this), new ActivityFactoryProvider(this));
    }

    private ImageItemBinding getBinding() {
        ImageItemBinding imageItemBinding = this.binding;
        // Throws when called outside the span from onCreateView to onDestroyView, because the
        // binding is null then.
        Intrinsics.checkNotNull(imageItemBinding);
        return imageItemBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ImageItemBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }
}
