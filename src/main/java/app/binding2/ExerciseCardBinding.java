/*
 * Holds direct references to the views of the exercise card layout. inflate builds the layout from
 * R.layout.exercise_card, adds it to a parent on request and hands the root to bind. bind looks up
 * eight child views by id and either builds the binding or throws at the first one it cannot find.
 * Once built, every field is final and non-null, and getRoot returns the LinearLayout that bind
 * was given.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import six.pack.abs.abc.workout.R;

public final class ExerciseCardBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; this is what getRoot returns.
     */
    private final LinearLayout rootView;
    public final CardView cardView;
    public final TextView descriptionText;
    public final TextView durationText;
    public final ImageButton favoriteButton;
    public final TextView levelText;
    public final TextView nameText;
    public final MaterialButton shareButton;
    public final MaterialButton startButton;

    private ExerciseCardBinding(LinearLayout linearLayout, MaterialButton startButton2, ImageButton favoriteButton2, MaterialButton shareButton2, TextView nameText2, TextView durationText2, CardView cardView2, TextView levelText2, TextView descriptionText2) {
        this.rootView = linearLayout;
        this.startButton = startButton2;
        this.favoriteButton = favoriteButton2;
        this.shareButton = shareButton2;
        this.nameText = nameText2;
        this.durationText = durationText2;
        this.cardView = cardView2;
        this.levelText = levelText2;
        this.descriptionText = descriptionText2;
    }

    /**
     * Lookups run in a fixed order, from the start button to the description text, and each is
     * nested inside the previous null check, so the first missing id ends the chain. viewId is
     * reassigned before every lookup, so when the chain breaks it still holds the id that failed,
     * for the exception message.
     */
    public static ExerciseCardBinding bind(View view) {
        int viewId = R.id.startButton;
        MaterialButton startButton2 = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
        if (startButton2 != null) {
            viewId = R.id.favoriteButton;
            ImageButton favoriteButton2 = (ImageButton) ViewBindings.findChildViewById(view, viewId);
            if (favoriteButton2 != null) {
                viewId = R.id.shareButton;
                MaterialButton shareButton2 = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
                if (shareButton2 != null) {
                    viewId = R.id.nameText;
                    TextView nameText2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (nameText2 != null) {
                        viewId = R.id.durationText;
                        TextView durationText2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (durationText2 != null) {
                            viewId = R.id.cardView;
                            CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, viewId);
                            if (cardView2 != null) {
                                viewId = R.id.levelText;
                                TextView levelText2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (levelText2 != null) {
                                    // descriptionText is read from R.id.exerciseDescriptionText,
                                    // not from an id named after the field.
                                    viewId = R.id.exerciseDescriptionText;
                                    TextView descriptionText2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (descriptionText2 != null) {
                                        // The root is cast to LinearLayout, so a layout with
                                        // another root type throws ClassCastException here even
                                        // when all eight children exist.
                                        return new ExerciseCardBinding((LinearLayout) view, startButton2, favoriteButton2, shareButton2, nameText2, durationText2, cardView2, levelText2, descriptionText2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a card without a favorite button
        // passes the first check, stops at the second with viewId equal to R.id.favoriteButton,
        // and getResourceName turns that id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static ExerciseCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false is passed so the inflater returns the layout root itself rather than viewGroup;
        // viewGroup is still passed so the root's layout parameters can be generated from it.
        View inflate = layoutInflater.inflate(R.layout.exercise_card, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child throws only after the view is already in
        // viewGroup.
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
