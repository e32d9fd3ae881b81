package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.onboarding.LayoutId;
import app.onboarding.ViewId;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for an item whose root must be a LinearLayout holding a title and a Lottie animation
 * view.
 */
public final class LottieItemBinding implements n1.a_2 {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    private LottieItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.animationView = animationView;
    }

    @NonNull
    public static LottieItemBinding bind(@NonNull View view) {
        // The title is checked first, then the animation. id holds the lookup that failed, so the
        // message names that view.
        int id = ViewId.lottieTitleText;
        TextView titleText = (TextView) n1.b_2.a(view, id);
        if (titleText != null) {
            id = ViewId.animationView;
            LottieAnimationView animationView = (LottieAnimationView) n1.b_2.a(view, id);
            if (animationView != null) {
                return new LottieItemBinding(
                    (LinearLayout) view, titleText, animationView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LottieItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that the returned view is the item root and not the parent. The
        // view is attached by hand afterwards.
        View view = inflater.inflate(LayoutId.lottieItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout a() {
        return rootView;
    }
}
