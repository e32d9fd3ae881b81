/*
 * View binding for the lottie_item layout. bind finds a title TextView and a LottieAnimationView
 * by id under the root and stores them with the root cast to LinearLayout. inflate creates the
 * layout detached, optionally attaches it to the parent and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    /**
     * Takes the title before the animation view, which is the reverse of the field order, so
     * arguments must follow this signature.
     */
    private LottieItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.animationView = animationView;
    }

    @NonNull
    public static LottieItemBinding bind(@NonNull View view) {
        // The title is looked up first, then the animation view. id is reassigned before each
        // lookup so a failure names the view that was missing; for example, if both are absent,
        // only lottieTitleText is reported.
        int id = R.id.lottieTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (animationView != null) {
                // Casting the root to LinearLayout throws ClassCastException if the layout's root
                // is another type.
                return new LottieItemBinding(
                    (LinearLayout) view, titleText, animationView);
            }
        }

        // Reached only after a null lookup, with id naming that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LottieItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand if requested, so bind receives the item root
        // rather than the parent.
        View view = inflater.inflate(R.layout.lottie_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The LinearLayout that bind cast from its argument.
        return rootView;
    }
}
