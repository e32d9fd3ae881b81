/*
 * View binding for the onboarding layout. bind finds two MaterialButtons and a SwipeableViewPager
 * by id under the root. It does not look up the container; it uses the root itself, cast to
 * FrameLayout, for both rootView and container. Two inflate overloads build the layout, the
 * one-argument form passing a null parent, and then hand the view to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

import com.google.android.material.button.MaterialButton;

import six.pack.abs.abc.workout.onboarding.SwipeableViewPager;

public final class OnboardingViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton firstButton;

    /**
     * The same object as rootView, since bind passes the cast root for both parameters.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final SwipeableViewPager viewPager;

    private OnboardingViewBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton firstButton, @NonNull FrameLayout container, @NonNull MaterialButton secondButton, @NonNull SwipeableViewPager viewPager) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.container = container;
        this.secondButton = secondButton;
        this.viewPager = viewPager;
    }

    @NonNull
    public static OnboardingViewBinding bind(@NonNull View view) {
        int id = R.id.firstButton;
        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            // The root is cast here, between the first and second lookups, so a non-FrameLayout
            // root throws ClassCastException before secondButton and viewPager are searched.
            FrameLayout container = (FrameLayout) view;
            id = R.id.secondButton;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                // id is reassigned before each lookup so the exception names the first missing
                // view, for example viewPager when only it is absent.
                id = R.id.viewPager;
                SwipeableViewPager viewPager = (SwipeableViewPager) ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    return new OnboardingViewBinding(
                        container, firstButton, container, secondButton, viewPager);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(id)));
    }

    @NonNull
    public static OnboardingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Always inflates with no parent and without attaching, so layout parameters from the XML
        // root are not resolved against a parent.
        return OnboardingViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.onboarding, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The root FrameLayout, which is also exposed as container.
        return rootView;
    }
}
