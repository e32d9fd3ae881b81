/*
 * Wraps a view tree whose root is a ConstraintLayout with eight required children: a vertical
 * label, three text views, two image views, a card and a Barrier. inflate builds the tree from a
 * fixed layout resource and passes it to bind. bind looks up the children one at a time and stops
 * at the first one missing. Only when all eight are found does it call the private constructor, so
 * any returned binding has every field non-null. Callers read the views through the public final
 * fields; nothing here changes them after construction.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;
import com.google.android.material.card.MaterialCardView;

import six.pack.abs.abc.workout.ui.main.statistics.VerticalTextView;

public final class ItemCourseDayBinding implements ViewBinding {
    @NonNull
    public final VerticalTextView dayVerticalLabel;
    @NonNull
    public final TextView exerciseCountView;
    @NonNull
    public final TextView exercisesLabelView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView mainAbsDivider;
    @NonNull
    public final MaterialCardView materialCardView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Barrier startBarrier;
    @NonNull
    public final TextView titleLabel;

    /**
     * Private, so instances come only from bind, after each of the eight lookups has returned a
     * view.
     */
    private ItemCourseDayBinding(@NonNull ConstraintLayout rootView, @NonNull VerticalTextView dayVerticalLabel, @NonNull TextView exerciseCountView, @NonNull TextView exercisesLabelView, @NonNull ImageView imageView, @NonNull ImageView mainAbsDivider, @NonNull MaterialCardView materialCardView, @NonNull Barrier startBarrier, @NonNull TextView titleLabel) {
        this.rootView = rootView;
        this.dayVerticalLabel = dayVerticalLabel;
        this.exerciseCountView = exerciseCountView;
        this.exercisesLabelView = exercisesLabelView;
        this.imageView = imageView;
        this.mainAbsDivider = mainAbsDivider;
        this.materialCardView = materialCardView;
        this.startBarrier = startBarrier;
        this.titleLabel = titleLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCourseDayBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout attributes on the inflated root are not applied, because
        // LayoutInflater has no container to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the new root rather than the parent. addView runs
        // only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(2131558518, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseDayBinding bind(@NonNull View rootView) {
        // The eight lookups follow field order, and i is set before each one. Any failed check
        // drops through every enclosing block to the throw with i equal to the id that was not
        // found. For example, if the label and both text views are found but the image view is
        // not, i holds R.id.image_view.
        int i = 2131362104;
        VerticalTextView dayVerticalLabel = (VerticalTextView) ViewBindings.findChildViewById(rootView, 2131362104);
        if (dayVerticalLabel != null) {
            i = 2131362160;
            TextView exerciseCountView = (TextView) ViewBindings.findChildViewById(rootView, 2131362160);
            if (exerciseCountView != null) {
                i = 2131362161;
                TextView exercisesLabelView = (TextView) ViewBindings.findChildViewById(rootView, 2131362161);
                if (exercisesLabelView != null) {
                    // This lookup uses a named R.id constant while the others use plain numbers;
                    // the tracking works the same way for both.
                    i = R.id.image_view;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_view);
                    if (imageView != null) {
                        i = 2131362363;
                        ImageView mainAbsDivider = (ImageView) ViewBindings.findChildViewById(rootView, 2131362363);
                        if (mainAbsDivider != null) {
                            i = 2131362370;
                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362370);
                            if (materialCardView != null) {
                                i = 2131362860;
                                // A Barrier is a layout helper, yet it is still looked up by id
                                // like the visible views. If it is absent, bind fails.
                                Barrier startBarrier = (Barrier) ViewBindings.findChildViewById(rootView, 2131362860);
                                if (startBarrier != null) {
                                    i = 2131362938;
                                    TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131362938);
                                    if (titleLabel != null) {
                                        // The cast throws ClassCastException if rootView is not a
                                        // ConstraintLayout, even when all children were found.
                                        return new ItemCourseDayBinding((ConstraintLayout) rootView, dayVerticalLabel, exerciseCountView, exercisesLabelView, imageView, mainAbsDivider, materialCardView, startBarrier, titleLabel);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name, so the message names the
        // missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
